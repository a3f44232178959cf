/*
 * Checks that PathResolver turns a NexposeDomainPathInfo into a file path under the export and
 * temp schemes, and parses that path back into the same four fields, both with and without a root
 * directory. It also checks that map rejects paths whose depth, extension or prefix do not fit the
 * scheme.
 */
package com.belbeno.document.export.paths;

import com.belbeno.document.export.NexposeDomainPathInfo;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.junit.jupiter.api.Test;

import static com.belbeno.document.export.NexposeDomainPathSchemes.EXPORT_PATH_SCHEME;
import static com.belbeno.document.export.NexposeDomainPathSchemes.TEMP_PATH_SCHEME;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class PathResolverTest {

    /**
     * Fixed values let the expected paths be written out: doc type asset, silo s1, id 12 and
     * timestamp 34 give asset/s1/12.34.json.
     */
    private static final NexposeDomainPathInfo INFO = new NexposeDomainPathInfo("s1", "asset", 12L, 34L);

    /**
     * Round trip: substitute must give exactly the expected path, and map on that path must
     * recover all four fields. They are compared as one list, so a mismatch shows every value.
     */
    private static void assertSubstitutesAndMapsBack(PathResolver resolver, PathScheme<NexposeDomainPathInfo> scheme, String expected) throws Exception {
        Path path = resolver.substitute(scheme, INFO);
        assertEquals(Paths.get(expected), path);
        NexposeDomainPathInfo info = resolver.map(scheme, path);
        assertEquals(List.of("s1", "asset", 12L, 34L), List.of(info.getSiloId(), info.getDocType(), info.getDocId(), info.getTimestamp()));
    }

    @Test
    void substitutesAndMapsBackWithARoot() throws Exception {
        PathResolver resolver = new PathResolver(Paths.get("/exports/root"));
        assertSubstitutesAndMapsBack(resolver, EXPORT_PATH_SCHEME, "/exports/root/asset/s1/12.34.json");
        assertSubstitutesAndMapsBack(resolver, TEMP_PATH_SCHEME, "/exports/root/temp/asset/s1/12.34.json");
    }

    @Test
    void substitutesAndMapsBackWithoutARoot() throws Exception {
        PathResolver resolver = new PathResolver();
        // With no root, both schemes resolve from the filesystem root "/".
        assertSubstitutesAndMapsBack(resolver, EXPORT_PATH_SCHEME, "/asset/s1/12.34.json");
        assertSubstitutesAndMapsBack(resolver, TEMP_PATH_SCHEME, "/temp/asset/s1/12.34.json");
    }

    @Test
    void mapRejectsPathsThatDoNotFitTheScheme() {
        PathResolver resolver = new PathResolver();
        // Each of these paths is missing a segment, has an extra segment or has the wrong
        // extension.
        assertThrows(PathMappingException.class, () -> resolver.map(EXPORT_PATH_SCHEME, Paths.get("/asset/12.34.json")));
        assertThrows(PathMappingException.class, () -> resolver.map(EXPORT_PATH_SCHEME, Paths.get("/asset/s1/extra/12.34.json")));
        assertThrows(PathMappingException.class, () -> resolver.map(EXPORT_PATH_SCHEME, Paths.get("/asset/s1/12.34.txt")));
        // A temp-scheme lookup needs the leading temp segment, so a path shaped for the export
        // scheme fails.
        assertThrows(PathMappingException.class, () -> resolver.map(TEMP_PATH_SCHEME, Paths.get("/asset/s1/12.34.json")));
        // The shape fits, but abc is not a number, so the failure is a NumberFormatException
        // rather than a PathMappingException.
        assertThrows(NumberFormatException.class, () -> resolver.map(EXPORT_PATH_SCHEME, Paths.get("/asset/s1/abc.34.json")));
    }
}
