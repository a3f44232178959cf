package com.belbeno.document.export;

import java.io.IOException;

/**
 * Basic extension of {@link IOException} for use with this package, only.
 */
public class NexposeDomainIOException extends IOException {
    private static final long serialVersionUID = 4751354351523514L;

    /**
     * Constructor, creating a {@link NexposeDomainIOException} given a message and throwing exception.
     *
     * @param     message, describing the reason for this exception
     * @param     t, throwing exception triggering this exception
     */
    public NexposeDomainIOException(final String message,
                                    final Throwable t) {
        super(message, t);
    }
}
