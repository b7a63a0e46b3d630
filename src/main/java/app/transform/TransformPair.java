/*
 * An immutable record that ties a Transformer to the input and output classes it converts between.
 */
package app.transform;

public final class TransformPair {

    public final Class inputType;
    public final Class outputType;
    public final Transformer transformer;

    public TransformPair(Class input, Class output, Transformer transformer) {
        this.inputType = input;
        this.outputType = output;
        this.transformer = transformer;
    }
}
