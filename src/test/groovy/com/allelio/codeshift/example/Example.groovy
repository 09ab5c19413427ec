/*
 * The README's example: records one call of a small class under test and its dependency, then
 * prints the characterization test that CodeShift.write() generates for it.
 */
package com.allelio.codeshift.example

import com.allelio.codeshift.CodeShift
import com.allelio.codeshift.annotation.Mock
import com.allelio.codeshift.annotation.Record

class PriceList {
    @Mock
    Integer priceOf(String item) {
        item.length() * 10
    }
}

class Basket {
    PriceList priceList

    @Record
    Integer total(String item, Integer count) {
        priceList.priceOf(item) * count
    }
}

class Example {
    static void main(String[] args) {
        // The proxy is a fresh instance, so its dependency is set on the proxy itself.
        Basket basket = CodeShift.test(new Basket())
        basket.priceList = CodeShift.mock(new PriceList())
        basket.total('pear', 3)
        println CodeShift.write()
    }
}
