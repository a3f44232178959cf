package com.belbeno.document.export.paths;

import java.util.Map;

/**
 * An interface for a class capable of mapping a POJO to a {@link java.util.Map} and vice versa.
 * <p>
 * The object defines the logical structure of path elements by building POJO {@link Map} containing {@code elementName, value} pairs, and similarly mapping such a {@link Map} to a POJO.
 * <p>
 * For instance, if the logical path is elementName separated by '{@code /}' characters, the POJO might be a simple wrapper of {@link java.util.List} or {@link java.util.Iterator}.
 * </p><p>
 * All other path formats would be represented by their own concept of what the logical representation is and each must implement a method for transforming their value POJO to a string {@link Map} and method to convert a string {@link Map} to their value POJO. Some logical structures make sense for certian cases, such as using a field in your POJO class to represent a {@code elementName} in the {@link Map}: this associates that field to that path element and strongly isolates their relationship to one another.
 * </p>
 *
 * @param <T> The type of object used to represent path elements.
 */
public interface PathMapper<T> {

    /**
     * Maps the given object to a {@link java.util.Map} in order to assist in generating a new path.
     * <p>
     * The {@link java.util.Map} should correspond to placeholder names in our path template, as well as the corresponding values.
     * </p><p>
     * For example, using a template of {@code '/folder/${foo}/field/${bar}/${baz}'}, a sound implementation should produce a {@code Map} with keys of {@code foo}, {@code bar}, and {@code baz}, and their coresposning values extracted from the provided object.
     * </p>
     *
     * @param  params object represnting path elements
     *
     * @return {@code {String, String}} mapping for the given object elements
     */
    Map<String, String> paramsToMap(T params);


    /**
     * Maps a provided {@link Map}, presumably produced by {@link #paramsToMap(java.lang.Object)} into an instance of a {@code T} object.
     *
     * @param data presumably some {@code {String, String}} elementName/value pairs
     *
     * @return an instance of {@code T} representing extracted data from provided {@link java.util.Map}
     */
    T mapToParams(Map<String, String> data);

}
