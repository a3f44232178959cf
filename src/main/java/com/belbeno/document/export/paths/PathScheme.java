package com.belbeno.document.export.paths;

import com.google.common.base.Joiner;
import com.google.common.collect.LinkedListMultimap;
import com.google.common.collect.Multimap;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.text.StrMatcher;
import org.apache.commons.lang3.text.StrTokenizer;
import org.apache.commons.lang3.tuple.ImmutablePair;

/**
 * An immutable expression/concept for maintaining how paths can be mapped to a given POJO and potentially constructed.
 *
 * @param <P> type of POJO used when applied to path element substitution
 */
public final class PathScheme<P> {

    /**
     * The reluctant group stops at the first closing brace, so "${a}${b}" yields the two
     * placeholders a and b rather than one named "a}${b".
     */
    private static final Pattern PLACEHOLDER_PATTERN       = Pattern.compile("\\$\\{(.*?)\\}");
    /**
     * With backtracking, the earlier placeholder takes the longest share. "12.34.json" against
     * "${docId}.${timestamp}.json" gives docId "12" and timestamp "34", but "1.2.34.json" gives
     * docId "1.2".
     */
    private static final String  GROUPED_GREEDY_PATTERN_STRING = "(.*)";

    private static final char PATH_SEPARATOR = File.separatorChar;

    /**
     * Empty tokens are skipped, so a leading or doubled separator adds no element: "/a//b" and
     * "a/b" both split into a and b. Formats and real paths are split the same way.
     */
    static StrTokenizer newPathTokenizer(String format) {
        return new StrTokenizer(format, StrMatcher.charMatcher(PATH_SEPARATOR));
    }

    /**
     * A string pattern with named placeholders such as "{@code /dir_1/dir_${foo}/dir_${bar}/${baz}/file.txt}".
     * <P>
     * Placeholders, such as {@code "${foo}"} are used to define replacable path elements that can substituted later with {@link org.apache.commons.lang3.text.StrSubstitutor} using a {@code Map} of values keyed to the placeholder value, i.e. "{@code foo => 'val_of_foo', bar => 123}"
     * </p>
     */
    private final String                      format;
    /**
     * An instance of {@link com.belbeno.document.export.paths.PathMapper} used to produce {@link java.util.Map} of strings representing the elements of a path when provided an instance of {@code P} POJO.
     */
    private final PathMapper<P>               pathMapper;
    /**
     * A collection of {@link java.util.regex.Pattern} instances and their corresponding list of group names used to construct a {@link Matcher} to map a given path to a given POJO instance.
     */
    private final Multimap<Pattern, String>   fingerprints;

    /**
     * Constructor, capturing the parameters, along with a list of the placeholders created from parsing the provided format file path pattern.
     *
     * @param format format file path pattern
     * @param pathMapper POJO mapping funtion used in map operations with this {@link com.belbeno.document.export.paths.PathScheme}
     */
    public PathScheme(String format, PathMapper<P> pathMapper) {
        this.format   = format;
        this.pathMapper = pathMapper;
        // Fingerprints are built once here. The scheme has no setters, so they stay in step with
        // the format.
        this.fingerprints = buildFingerprints(format);
    }

    /**
     * Returns the format provided at construction with the leading path separator character, if found
     *
     * @return string representing this {@link com.belbeno.document.export.paths.PathScheme}'s format with the leading {@link File#separator}, if found
     */
    public String getFormat() {
        return getFormat(false);
    }

    /**
     * Returns the format provided at construction.  If {@code removeLeadingPathSeparator} is {@code true}, and this
     * scheme is absolute (i.e., the first token is a {@link File#separator}, the separator will be stripped prior to
     * returning the pattern.
     *
     * @param removeLeadingPathSeparator boolean indicating whether when gettings this formats string representation, that leading path separator indicating an absolute path should be retained
     *
     * @return string representing this {@link com.belbeno.document.export.paths.PathScheme}'s format with the leading {@link File#separator}, optionally
     */
    public String getFormat(boolean removeLeadingPathSeparator) {
        // Strips exactly one character, the leading separator, so the result can be resolved under
        // a root path.
        return removeLeadingPathSeparator && isAbsolute() ? format.substring(1) : format;
    }

    public PathMapper<P> getPathMapper() {
        return pathMapper;
    }

    Multimap<Pattern, String> getFingerprints() {
        return fingerprints;
    }

    /**
     * Checks if the format of this {@link com.belbeno.document.export.paths.PathScheme} was provided as an absolute path, that is, does the format start with a {@code File#separator}.
     *
     * @return boolean indicating whether this format is defined as an absolute path
     */
    boolean isAbsolute() {
        // An empty format makes this throw StringIndexOutOfBoundsException.
        return format.charAt(0) == PATH_SEPARATOR;
    }

    /**
     * Creates a linked list multimap containing a fingerprint for each path element of the provided {@code format}.
     * <p>
     * Each path element, such as {@code ${dir}.baz} in {@code /foo/bar/${dir}.baz}, is mapped to a {@link java.util.regex.Pattern}
     * in which every placeholder is a greedy group and every literal an escaped group, together with the names of those groups
     * in order. For more details on how the fingerprints are used please see {@link com.belbeno.document.export.paths.PathResolver#map}.
     * </p>
     *
     * @param format used to construct an internally used list multimap
     *
     * @return a {@link com.google.common.collect.LinkedListMultimap} representing all matches/groups
     */
    private Multimap<Pattern, String> buildFingerprints(String format) {
        // Pattern does not override equals, so every element gets its own key even when two
        // elements compile to the same regex. The linked multimap keeps insertion order, which
        // PathResolver.map relies on to pair fingerprints with path elements.
        Multimap<Pattern, String> multimap = LinkedListMultimap.create();
        StrTokenizer pathTokenizer = newPathTokenizer(format);
        while (pathTokenizer.hasNext()) {
            final String pathElement                                = pathTokenizer.next();
            final Map.Entry<Pattern, Collection<String>> listPatternPair = buildFingerprint(pathElement);

            multimap.putAll(listPatternPair.getKey(), listPatternPair.getValue());
        }

        return multimap;
    }

    /**
     * Construct a mapping of {@link Pattern} objects to a {@link Collection} of placeholder names in the order they were found in the {@code pathElement}.
     *
     * @param pathElement to be fingerprinted for generating a {@link Pattern} object to match against provided paths and their elements
     *
     * @return {@code {Pattern, String[]}} key/value mapping where {@code pathElement} has been fingerprinted and matched against
     */
    private Map.Entry<Pattern, Collection<String>> buildFingerprint(String pathElement) {
        // Group patterns and their names, kept in order of appearance
        final List<String>        patternParts          = new ArrayList<>();
        // Literal text is stored under its own text as the name, so group numbers and names stay
        // one to one. PathResolver.map recognizes a literal by a group that equals its name.
        final Collection<String>  elementNames          = new ArrayList<>();
        final Matcher             matcher               = PLACEHOLDER_PATTERN.matcher(pathElement);
        int indexMarker = 0;
        while (matcher.find()) {
            final int placeholderStart = matcher.start();
            final int placeholderEnd   = matcher.end();
            if (indexMarker < placeholderStart) {
                final String literalString = pathElement.substring(indexMarker, placeholderStart);
                patternParts.add(groupAndEscapeLiteral(literalString));
                elementNames.add(literalString);
            }

            patternParts.add(GROUPED_GREEDY_PATTERN_STRING);
            elementNames.add(matcher.group(1));
            indexMarker = placeholderEnd;
        }
        if (indexMarker < pathElement.length()) {
            final String literalString = pathElement.substring(indexMarker, pathElement.length());
            patternParts.add(groupAndEscapeLiteral(literalString));
            elementNames.add(literalString);
        }

        // For example, "${docId}.${timestamp}.json" compiles to (.*)(\Q.\E)(.*)(\Q.json\E) with
        // names docId, ".", timestamp and ".json". A plain "temp" becomes (\Qtemp\E) with the name
        // "temp".
        return ImmutablePair.of(Pattern.compile(Joiner.on("").join(patternParts)),
                                elementNames);
    }

    /**
     * Escapes control characters found in the given {@code literal} and surrounds it with parentheses(group marker).
     *
     * @param literal pattern substring to be escaped and grouped
     *
     * @return quoted and grouped literal
     */
    private String groupAndEscapeLiteral(String literal) {
        // Quoting stops regex characters in the literal, such as the dot, from acting as
        // wildcards. The group gives literals a capture index just like placeholders.
        return "(" + Pattern.quote(literal) + ")";
    }

}
