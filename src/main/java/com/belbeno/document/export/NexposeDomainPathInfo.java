/*
 * Holds the four values that fill an export file path and supplies a PathMapper that turns them
 * into a placeholder map and back again. The map keys siloId, docType, docId and timestamp must
 * match the placeholder names in the path patterns, or substitution leaves those placeholders
 * unfilled.
 */
package com.belbeno.document.export;

import com.belbeno.document.export.paths.PathMapper;

import java.util.HashMap;
import java.util.Map;

/**
 * An Information object for storing Nexpose Domain document export parameters.
 */
public class NexposeDomainPathInfo {
    private final String siloId;
    private final String docType;
    private final Long   docId;
    private final long   timestamp;

    public String getSiloId() {
        return siloId;
    }

    public String getDocType() {
        return docType;
    }

    public Long getDocId() {
        return docId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public NexposeDomainPathInfo(final String siloId,
                                 final String docType,
                                 final Long   docId,
                                 final long   timestamp) {
        this.siloId = siloId;
        this.docType = docType;
        this.docId = docId;
        this.timestamp = timestamp;
    }

    /**
     * Each call returns a new stateless mapper that reads the private fields directly.
     */
    public static PathMapper<NexposeDomainPathInfo> mapper() {
        return new PathMapper<NexposeDomainPathInfo>() {
            @Override
            public Map<String, String> paramsToMap(NexposeDomainPathInfo params) {
                Map<String, String> valueMap = new HashMap<>();
                valueMap.put("siloId", params.siloId);
                valueMap.put("docType", params.docType);
                // A null docId becomes the text "null", and mapToParams cannot turn that back into
                // a Long.
                valueMap.put("docId", String.valueOf(params.docId));
                valueMap.put("timestamp", String.valueOf(params.timestamp));
                return valueMap;
            }

            @Override
            public NexposeDomainPathInfo mapToParams(Map<String, String> valueMap) {
                // Values such as docId "42" and timestamp "1500" are parsed to 42 and 1500. If
                // either key is missing or is not a number, Long.valueOf throws
                // NumberFormatException, while a missing siloId or docType simply becomes null.
                return new NexposeDomainPathInfo(valueMap.get("siloId"),
                                                 valueMap.get("docType"),
                                                 Long.valueOf(valueMap.get("docId")),
                                                 Long.valueOf(valueMap.get("timestamp")));
            }
        };
    }
}
