package com.belbeno.document.export;

import java.nio.file.Path;

/**
 * A simple contract supporting reading domain objects from a given path.
 */
public interface NexposeDomainObjectReader {
    /**
     *
     * Read domain object from the given source path given the object's type.
     *
     * @param  sourcePath       Path of object to read (Path)
     * @param  nexposeObjectClass  Nexpose domain object Class instance
     *
     * @throws NexposeDomainIOException May be thrown as the result of an underlying I/O exception
     */
    <T> T readValue(Path sourcePath, Class<T> nexposeObjectClass) throws NexposeDomainIOException;
}
