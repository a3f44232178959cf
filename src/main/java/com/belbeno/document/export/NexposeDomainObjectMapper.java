/*
 * Reads and writes domain objects as UTF-8 JSON files through Jackson, and wraps each IOException
 * in a NexposeDomainIOException that names the file path. The constructor registers a module that
 * lets Endpoint act as a map key: the key is written as the protocol, a colon and the port, and it
 * is parsed back by splitting on that colon. Reads also skip JSON properties that have no matching
 * field instead of failing.
 */
package com.belbeno.document.export;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.deser.std.StdKeyDeserializer;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.databind.ser.std.StdKeySerializer;
import com.google.common.base.Splitter;
import com.belbeno.document.asset.Endpoint;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.file.Path;
import java.util.Iterator;

/**
 * An {@link com.fasterxml.jackson.databind.ObjectMapper} for mapping Nexpose domain objects as JSON objects.
 */
public class NexposeDomainObjectMapper extends ObjectMapper implements NexposeDomainObjectReader, NexposeDomainObjectWriter {
    private static final long serialVersionUID = 651465113215165L;

    public NexposeDomainObjectMapper() {
        SimpleModule module = new SimpleModule();
        // The serializer and deserializer are registered as a pair, so a map keyed by Endpoint
        // that is written here can be read back by the same mapper.
        module.addKeySerializer(Endpoint.class, new EndpointSerializer());
        module.addKeyDeserializer(Endpoint.class, new EndpointDeserializer());
        registerModule(module);

        // Ignore fields that have no counterpart in the domain classes instead of failing
        configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    public final static Charset  CHARSET  = Charset.forName("UTF-8");

    @Override
    public void writeValue(Path exportPath, Object object) throws NexposeDomainIOException {
        // The try-with-resources closes the writer and the file stream even when serialization
        // throws, and the fixed charset keeps output independent of the platform default.
        try (Writer writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(exportPath.toFile()), CHARSET))) {
            // This resolves to the inherited ObjectMapper overload that takes a Writer, not back
            // to this Path method.
            writeValue(writer, object);
        } catch (IOException ioe) {
            throw new NexposeDomainIOException("Unable to write domain object to [" + exportPath.toString() + "]", ioe);
        }
    }

    @Override
    public <T> T readValue(Path importPath, Class<T> importableObjectClass) throws NexposeDomainIOException {
        // The file is decoded with the same UTF-8 charset used for writing, so files this class
        // wrote read back unchanged.
        try (Reader reader = new BufferedReader(new InputStreamReader(new FileInputStream(importPath.toFile()), CHARSET))) {
            return readValue(reader, importableObjectClass);
        } catch (IOException ioe) {
            throw new NexposeDomainIOException("Unable to read domain object from [" + importPath.toString() + "]", ioe);
        }
    }

    private final class EndpointSerializer extends StdKeySerializer {
        private static final long serialVersionUID = 651615321651518L;

        @Override
        public void serialize(Object value, JsonGenerator jgen, SerializerProvider provider) throws IOException, JsonGenerationException {
            Endpoint endpoint = (Endpoint) value;
            // A port of 8080 gives a key of the protocol's string form followed by ":8080", which
            // is the exact text that EndpointDeserializer splits.
            jgen.writeFieldName(endpoint.getProtocol() + ":" + endpoint.getPort());
        }
    }

    private final class EndpointDeserializer extends StdKeyDeserializer {
        private static final long serialVersionUID = 654324651851515L;

        protected EndpointDeserializer() {
            super(-1, Endpoint.class);
        }

        @Override
        protected Object _parse(String key, DeserializationContext ctxt) throws Exception {
            // Only the first two pieces are used. For "x:443" the protocol comes from "x" and the
            // port is 443. A key with no colon makes the second next() throw, and a port that is
            // not a number makes Long.valueOf throw. The round trip only works if
            // Protocol.fromValue accepts the text getProtocol() produced.
            Iterator<String> endpointIterator = Splitter.on(':').split(key).iterator();

            return new Endpoint()
                    .withProtocol(Endpoint.Protocol.fromValue(endpointIterator.next()))
                    .withPort(Long.valueOf(endpointIterator.next()));
        }
    }
}
