/*
 * Rebuilds an object graph from a binary stream of keyed records. readObject reads an int key and
 * returns the cached instance when that key was seen before; a new key is followed by a class id
 * that selects either a StreamReadable class, which is instantiated, cached and then reads its own
 * fields back through this decoder's read methods, or a collection or boxed type handled by
 * readTypedValue. objectCache lives for the whole decoder, so a repeated key yields the same
 * instance, while primitives and arrays are read inline with no key.
 */
package app.codec;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each instance owns one stream and one cache, so keys only refer to objects decoded earlier from
 * this same stream.
 */
public class ObjectDecoder
{
    /**
     * Maps stream keys to decoded objects; key 0 is never stored, so a lookup for it returns null.
     */
    private HashMap objectCache;
    private DataInputStream input;
    /**
     * Class ids of StreamReadable types; these are checked before the legacy map.
     */
    private Map classesById;
    /**
     * Fallback ids for collection, boxed, big-number and String types decoded by readTypedValue.
     */
    private Map legacyClassesById;

    /**
     * The maps are kept by reference, so entries added to them later still affect lookups.
     */
    public ObjectDecoder(InputStream stream, Map classesById, Map legacyClassesById)
    {
        super();
        this.objectCache = new HashMap();
        this.input = new DataInputStream(stream);
        this.classesById = classesById;
        this.legacyClassesById = legacyClassesById;
    }

    /**
     * Collections, checked first, are created with their no-arg constructor and filled by
     * recursive readObject calls; other types must match a supported class exactly, so a subclass
     * of Integer or String is rejected.
     */
    private Object readTypedValue(int id, Class type) throws IOException, IllegalAccessException, InstantiationException
    {
        Object value;
        if(Map.class.isAssignableFrom(type))
        {
            Map map = (Map) type.newInstance();
            // Caching the empty collection before its elements lets an element refer back to the
            // collection through its key.
            this.objectCache.put(id, map);
            // A count of zero or less reads no elements.
            int count = this.input.readInt();
            int i = 0;
            while(i < count)
            {
                // Java evaluates arguments left to right, so the key record is read before the
                // value record.
                map.put(this.readObject(), this.readObject());
                ++i;
            }

            value = ((Object)map);
        }
        else {
            if(List.class.isAssignableFrom(type))
            {
                List list = (List) type.newInstance();
                this.objectCache.put(id, list);
                int count = this.input.readInt();
                int i;
                for(i = 0; i < count; ++i)
                {
                    list.add(this.readObject());
                }

                value = ((Object)list);
            }
            else {
                if(Set.class.isAssignableFrom(type))
                {
                    Set set = (Set) type.newInstance();
                    this.objectCache.put(id, set);
                    int count = this.input.readInt();
                    int i;
                    for(i = 0; i < count; ++i)
                    {
                        set.add(this.readObject());
                    }

                    value = ((Object)set);
                }
                else {
                    // Boxed and text values are read as raw payloads with no nested key or class
                    // id.
                    if(type == Boolean.class)
                    {
                        value = ((Object)Boolean.valueOf(this.readBoolean()));
                    }
                    else {
                        if(type == Byte.class)
                        {
                            value = ((Object)Byte.valueOf(this.readByte()));
                        }
                        else {
                            if(type == Character.class)
                            {
                                value = ((Object)Character.valueOf(this.readChar()));
                            }
                            else {
                                if(type == Short.class)
                                {
                                    value = ((Object)Short.valueOf(this.readShort()));
                                }
                                else {
                                    if(type == Integer.class)
                                    {
                                        value = ((Object)Integer.valueOf(this.readInt()));
                                    }
                                    else {
                                        if(type == Long.class)
                                        {
                                            value = ((Object)Long.valueOf(this.readLong()));
                                        }
                                        else {
                                            if(type == Float.class)
                                            {
                                                value = ((Object)Float.valueOf(this.readFloat()));
                                            }
                                            else {
                                                if(type == Double.class)
                                                {
                                                    value = ((Object)Double.valueOf(this.readDouble()));
                                                }
                                                else {
                                                    if(type == BigDecimal.class)
                                                    {
                                                        // readUTF takes a two-byte length followed by
                                                        // modified UTF-8; text that is not a valid number
                                                        // throws NumberFormatException, which readObject
                                                        // wraps.
                                                        value = ((Object)new BigDecimal(this.input.readUTF()));
                                                    }
                                                    else {
                                                        if(type == BigInteger.class)
                                                        {
                                                            value = ((Object)new BigInteger(this.input.readUTF()));
                                                        }
                                                        else {
                                                            if(type == String.class)
                                                            {
                                                                value = ((Object)this.input.readUTF());
                                                            }
                                                            else {
                                                                // Thrown before anything is cached under this id;
                                                                // readObject wraps it in an IOException.
                                                                throw new IllegalArgumentException("Unsupported class:" + type);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Only the scalar branch reaches this line, because collections were cached
                    // before their elements were read.
                    this.objectCache.put(id, value);
                }
            }
        }

        return value;
    }

    public Object readObject()
    {
        try
        {
            // A zero key, or a key already cached, has no class id after it.
            int key = this.input.readInt();
            Object obj = objectCache.get(key);
            Class cl;
            if (key != 0 && obj == null) {
                int classId = this.input.readInt();
                cl = (Class) this.classesById.get(classId);
                if (cl != null) {
                    // Requires an accessible no-arg constructor; the instance is cached before
                    // readFrom so cyclic references back to it resolve.
                    obj = cl.newInstance();
                    this.objectCache.put(key, obj);
                    ((StreamReadable) obj).readFrom(this);
                } else {
                    // If neither map knows the id, type is null and isAssignableFrom throws
                    // NullPointerException, which is wrapped below.
                    obj = this.readTypedValue(key, (Class) this.legacyClassesById.get(Integer.valueOf(classId)));
                }
            }
            return obj;
        }
        catch(Exception e)
        {
            // Every failure, including EOF and reflection errors, becomes an IOException cause,
            // thrown unchecked because readObject declares nothing.
            throw sneakyThrow(new IOException(e));
        }

    }

    /**
     * Primitive readers pass straight to DataInputStream: big-endian, no key, EOFException at end
     * of stream.
     */
    public double readDouble() throws IOException
    {
        return this.input.readDouble();
    }

    public long readLong() throws IOException
    {
        return this.input.readLong();
    }

    public short readShort() throws IOException
    {
        return this.input.readShort();
    }

    public boolean readBoolean() throws IOException
    {
        return this.input.readBoolean();
    }

    public float readFloat() throws IOException
    {
        return this.input.readFloat();
    }

    public char readChar() throws IOException
    {
        return this.input.readChar();
    }

    public Object readArray(Class type) throws IOException
    {
        Class componentType = type.getComponentType();
        int length = this.input.readInt();
        // A length of -1 encodes a null array; any other negative length makes Array.newInstance
        // throw NegativeArraySizeException.
        if(length == -1)
        {
            return null;
        }
        else {
            Object array = Array.newInstance(componentType, length);
            int i;
            for(i = 0; i < length; ++i)
            {
                // Each nested array carries its own length prefix and may itself be null.
                if(componentType.isArray())
                {
                    Array.set(array, i, this.readArray(componentType));
                }
                else {
                    if(componentType == Boolean.TYPE)
                    {
                        Array.setBoolean(array, i, this.readBoolean());
                    }
                    else {
                        if(componentType == Byte.TYPE)
                        {
                            Array.setByte(array, i, this.readByte());
                        }
                        else {
                            if(componentType == Character.TYPE)
                            {
                                Array.setChar(array, i, this.readChar());
                            }
                            else {
                                if(componentType == Short.TYPE)
                                {
                                    Array.setShort(array, i, this.readShort());
                                }
                                else {
                                    if(componentType == Integer.TYPE)
                                    {
                                        Array.setInt(array, i, this.readInt());
                                    }
                                    else {
                                        if(componentType == Long.TYPE)
                                        {
                                            Array.setLong(array, i, this.readLong());
                                        }
                                        else {
                                            if(componentType == Float.TYPE)
                                            {
                                                Array.setFloat(array, i, this.readFloat());
                                            }
                                            else {
                                                if(componentType == Double.TYPE)
                                                {
                                                    Array.setDouble(array, i, this.readDouble());
                                                }
                                                else {
                                                    // Reference elements go through readObject, so they
                                                    // follow the key and cache rules and may be shared.
                                                    Array.set(array, i, this.readObject());
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            return array;
        }
    }

    public int readInt() throws IOException
    {
        return this.input.readInt();
    }

    public byte readByte() throws IOException
    {
        return this.input.readByte();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is erased, so the checked exception leaves unchanged; callers write throw
        // sneakyThrow(...) so the compiler treats the statement as terminal.
        throw (T) thrown;
    }

}
