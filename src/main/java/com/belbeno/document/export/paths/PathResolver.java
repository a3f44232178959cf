package com.belbeno.document.export.paths;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.text.StrSubstitutor;
import org.apache.commons.lang3.text.StrTokenizer;

/**
 * {@link PathScheme} based resolver supporting substitution of {@link PathScheme}s with the provided value object(s) and mapping paths to probable value objects.
 */
public class PathResolver {
    private final Path rootPath;

    /**
     * With no root, substitute builds paths from the format alone and map uses the given paths
     * unchanged.
     */
    public PathResolver() {
        this(null);
    }

    public PathResolver(Path rootPath) {
        this.rootPath = rootPath;
    }

    /**
     * Substitutes all placeholders in the given {@link PathScheme} with the provided value object.
     *
     * @param pathScheme {@link PathScheme} with placeholders to be replaced.
     * @param params value object used as a source for placeholder values.
     *
     * @return {@link Path} object representing the given {@link PathScheme} with all placeholders replaced with provided values
     */
    public <P> Path substitute(PathScheme<P> pathScheme, P params) {
        Map<String, String> valueMap = pathScheme.getPathMapper().paramsToMap(params);
        // The leading separator is stripped first because Path.resolve returns an absolute
        // argument as it is, which would drop rootPath.
        final String pathString       = new StrSubstitutor(valueMap).replace(pathScheme.getFormat(true));
        // With no root, an absolute scheme gets its leading '/' back, so the result is still an
        // absolute path.
        return rootPath == null ? Paths.get(pathScheme.isAbsolute() ? '/' + pathString : pathString) : rootPath.resolve(pathString);
    }

    /**
     * Maps the provided path into the given {@link PathScheme}'s value object.
     * <p>
     * The map operation will traverse the resolved path and compare elements to the compiled fingerprints, in order.
     * Any discrepancies in the ordering or matching (e.g., appended string in one of the path elements which is treated
     * as a literal in the regular expression produced from the fingerprint) will result in a mapping error.
     * </p>
     *
     * @param pathScheme {@link PathScheme} used as the template to map paths to value objects
     * @param path {@link Path} used to identify placeholder elements to map to a {@code P} value object
     *
     * @return instance of {@code P} object populated with extracted value object elements from provided {@code path}.
     */
    public <P> P map(PathScheme<P> pathScheme, Path path) throws PathMappingException {
        Path relativePath = path;
        // A path outside rootPath is tokenized whole, and any extra leading elements then fail the
        // element count check.
        if (rootPath != null && path.startsWith(rootPath)) {
            relativePath = rootPath.relativize(path);
        }
        final Map<String, String>                       valueMap = new HashMap<>();
        final Set<Map.Entry<Pattern, Collection<String>>> placeholderFingerprints = pathScheme.getFingerprints().asMap().entrySet();
        // Fails before any matching when the element counts differ, so next() below never runs
        // past the last element.
        final StrTokenizer                              pathElementTokenizer = preparePathTokenizer(pathScheme,
                                                                                                     relativePath,
                                                                                                     placeholderFingerprints);

        // Fingerprints come in format order and the tokenizer yields path elements in the same
        // order, so the n-th fingerprint is matched against the n-th element.
        for (Map.Entry<Pattern, Collection<String>> placeholderFingerprint : placeholderFingerprints) {
            final String             currentPathElement          = pathElementTokenizer.next();
            final Iterator<String>   namedElementsInFingerprint  = placeholderFingerprint.getValue().iterator();
            final Matcher            pathMatcher                 = placeholderFingerprint.getKey().matcher(currentPathElement);
            // Group numbering restarts at 1 for each element and follows the names list, with one
            // group per name.
            int                      groupIndex                  = 1;
            while (namedElementsInFingerprint.hasNext()) {
                final String elementName = namedElementsInFingerprint.next();
                // A failed match aborts the whole mapping, so no partial value map is returned.
                if (!pathMatcher.matches()) {
                    throw new PathMappingException("Cannot match path element to fingerprint: "
                                                   + "[element=" + currentPathElement + "]"
                                                   + " [fingerprint=" + pathMatcher.pattern().pattern() + "]");
                }
                final String groupMatch = pathMatcher.group(groupIndex++);
                // Literal groups capture their own text and are left out, so only placeholder
                // values reach mapToParams.
                if (!elementName.equals(groupMatch)) {
                    valueMap.put(elementName, groupMatch);
                }
            }
        }

        // Failures inside mapToParams, such as NumberFormatException, propagate unchecked rather
        // than as PathMappingException.
        return pathScheme.getPathMapper().mapToParams(valueMap);
    }

    /**
     * Prepare a {@link StrTokenizer} instance using the given path from the provided {@code pathScheme} after verifying
     * that the fingerprint set size and the path element set size are equal.
     *
     * @param pathScheme the {@link PathScheme} to use in checking against the provided {@code path}
     * @param path the path to check the provided {@code pathScheme} against
     * @param placeholderFingerprints the set of fingerprints provided by the {@link PathScheme}
     *
     * @return a {@link StrTokenizer} instance, initialized with the given path, ready for traversal
     * @throws PathMappingException thrown in the event that there is a clear element cardinality mismatch, that is, there are unknown or missing elements in the path and the fingerprints provided
     */
    private <P> StrTokenizer preparePathTokenizer(PathScheme<P>                              pathScheme,
                                                  Path                                       path,
                                                  Set<Map.Entry<Pattern, Collection<String>>> placeholderFingerprints) throws PathMappingException {
        final StrTokenizer pathElementTokenizer = PathScheme.newPathTokenizer(path.toString());
        // A positive value means fewer elements than the scheme expects and a negative one means
        // more. For example, scheme /a/${b} against x/y/z gives -1.
        int                sizeDiff             = placeholderFingerprints.size() - pathElementTokenizer.size();
        if (sizeDiff > 0) {
            throw new PathMappingException("There were " + sizeDiff + " missing path elements: "
                                           + "[path=" + path + "]"
                                           + " [scheme=" + pathScheme.getFormat() + "]");
        } else if (sizeDiff < 0) {
            throw new PathMappingException("There were " + (-sizeDiff) + " unexpected path elements: "
                                           + "[path=" + path + "]"
                                           + " [scheme=" + pathScheme.getFormat() + "]");
        }
        return pathElementTokenizer;
    }

}
