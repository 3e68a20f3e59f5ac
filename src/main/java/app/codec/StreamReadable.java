/*
 * Implemented by types that ObjectDecoder instantiates, caches and then fills through readFrom.
 */
package app.codec;

import java.io.IOException;

public interface StreamReadable
{
    void readFrom(ObjectDecoder input) throws IOException;
}
