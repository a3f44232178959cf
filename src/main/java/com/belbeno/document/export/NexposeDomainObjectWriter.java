package com.belbeno.document.export;

import java.nio.file.Path;

/**
 * A simple contract supporting writing domain objects to the given target path.
 */
public interface NexposeDomainObjectWriter {
    /**
     *
     * Write domain object to the given destination path.
     *
     * @param  destinationPath  Path of object to write (Path)
     * @param  nexposeObject    Nexpose domain object (Object)
     *
     * @throws NexposeDomainIOException May be thrown as the result of an underlying I/O exception
     */
    void writeValue(Path destinationPath, Object nexposeObject) throws NexposeDomainIOException;
}
