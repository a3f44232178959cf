package com.belbeno.document.export.paths;

/**
 * Exception thrown when an attempt to map components from a path fails.
 */
public class PathMappingException extends Exception {
    private static final long serialVersionUID = 8743243543565132L;

    /**
     * Constructor, creating a {@link PathMappingException} given an exception message.
     *
     * @param message error message
     */
    public PathMappingException(String message) {
        super(message);
    }

}
