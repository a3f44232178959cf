/*
 * Defines two export path schemes built on one pattern: a docType directory, then a siloId
 * directory, then a file named docId, a dot, timestamp and ".json". The temporary scheme puts a
 * "temp" directory in front of the same layout.
 */
package com.belbeno.document.export;

import com.belbeno.document.export.paths.PathScheme;

import java.io.File;

/**
 * Common file path schemes.
 */
public final class NexposeDomainPathSchemes {
    /**
     * The class only holds constants, so it cannot be instantiated.
     */
    private NexposeDomainPathSchemes() {}

    /**
     * With "/" as the separator, docType "scan", siloId "s1", docId 7 and timestamp 100 give
     * "/scan/s1/7.100.json", and the temp scheme gives "/temp/scan/s1/7.100.json".
     */
    private static final String EXPORT_PATH_PATTERN_STRING = File.separator +
                                                             "${docType}" + File.separator +
                                                             "${siloId}" + File.separator +
                                                             "${docId}." +
                                                             "${timestamp}" +
                                                             ".json";

    /**
     * PathScheme for export object paths
     */
    public static final PathScheme<NexposeDomainPathInfo> EXPORT_PATH_SCHEME = new PathScheme<>(EXPORT_PATH_PATTERN_STRING, NexposeDomainPathInfo.mapper());

    /**
     * PathScheme for export object paths - Temporary File Paths
     */
    public static final PathScheme<NexposeDomainPathInfo> TEMP_PATH_SCHEME = new PathScheme<>(File.separator + "temp" + EXPORT_PATH_PATTERN_STRING, NexposeDomainPathInfo.mapper());
}
