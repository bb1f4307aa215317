/*
 * Reads every field of R's nested classes by reflection and checks that each class's int ids are
 * distinct, have 0x7f in the top byte, and share one bits-16-to-23 byte that no other nested class
 * uses.
 */
package com.selnelor.remote.control.haier.smart.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class RTest {
    @Test
    public void eachTypeHoldsDistinctIdsInARangeOfItsOwn() throws IllegalAccessException {
        Class<?>[] types = R.class.getDeclaredClasses();
        // Exactly five nested classes are expected, so adding or removing one fails here.
        assertEquals(5, types.length);
        Map<Integer, String> typeOfByte = new HashMap<>();
        for (Class<?> type : types) {
            Set<Integer> ids = new HashSet<>();
            int typeByte = -1;
            for (Field field : type.getDeclaredFields()) {
                String name = "R." + type.getSimpleName() + "." + field.getName();
                // Passing null reads a static field; a non-int or instance field throws.
                int id = field.getInt(null);
                assertTrue(name + " repeats an id", ids.add(id));
                // The unsigned shift keeps the top byte from sign-extending, so 0x7f020001 gives
                // 0x7f.
                assertEquals(name + " package byte", 0x7f, id >>> 24);
                if (typeByte < 0) {
                    // The first field fixes the type byte, e.g. 0x7f020001 gives 0x02; a class
                    // without fields keeps -1.
                    typeByte = (id >> 16) & 0xff;
                }
                assertEquals(name + " type byte", typeByte, (id >> 16) & 0xff);
            }
            // put returns the class already holding this byte, so a non-null result means two
            // classes share it.
            assertNull("R." + type.getSimpleName() + " shares its type byte",
                    typeOfByte.put(typeByte, type.getSimpleName()));
        }
    }
}
