/*
 * Small classes for the tests to wrap: Shop is the class under test, Shelf its dependency.
 */
package com.allelio.codeshift

import com.allelio.codeshift.annotation.Mock
import com.allelio.codeshift.annotation.Record

import java.sql.Timestamp

class Shelf {
    @Mock
    Integer stock(String item) {
        // 'none' is the only item that throws, which lets tests record a mock exception.
        if (item == 'none') {
            throw new IllegalStateException(item)
        }
        item.length()
    }

    @Mock
    void touch() { }
}

class Basket { }

class Shop {
    Shelf shelf

    @Record
    Integer order(String item, Integer times) {
        // Calling touch first puts it before stock in the mock call list.
        shelf.touch()
        // Yields the item's length times the count, for example 4 × 3 = 12 for 'pear', or 0 for an
        // empty item.
        shelf.stock(item) * times
    }

    @Record
    Integer refuse(String item) {
        throw new IllegalArgumentException(item)
    }

    @Record
    String price(BigDecimal amount, BigInteger units, Timestamp at) {
        "${amount * units} at ${at}"
    }

    @Record
    Integer fill(Basket basket) {
        1
    }

    @Record
    String echo(String text) {
        text
    }

    @Record
    Integer pair(Integer first, Integer second) {
        first + second
    }

    @Record
    Integer count(String title, String[] names, Character mark, StringBuffer note, Date at, List items, Map sizes) {
        // Only the array's length is returned, and the other parameters are there to be recorded.
        names.length
    }
}
