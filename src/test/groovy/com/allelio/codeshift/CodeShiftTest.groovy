/*
 * Tests CodeShift's record-and-generate cycle against the Shop and Shelf fixtures. Before each
 * test, setUp clears the recording, wraps a fresh Shop with CodeShift.test and attaches a Shelf
 * wrapped with CodeShift.mock. Each test then calls Shop methods and does one of two checks. It
 * reads the current MethodUnderTest through the recorder context, or it calls CodeShift.write and
 * searches the generated Java source for expected fragments. The recording outlives a single test,
 * which is why reset must run first.
 */
package com.allelio.codeshift

import com.allelio.codeshift.record.MethodUnderTest
import com.allelio.codeshift.util.ReturnValueUtil
import com.allelio.codeshift.util.ReturnValueUtilTest

import java.sql.Timestamp

import org.junit.Before
import org.junit.Test

import static org.junit.Assert.*

class CodeShiftTest {

    Shop shop

    @Before
    void setUp() {
        // Clears any recording left by an earlier test, so write and recorded() see only this
        // test's calls.
        CodeShift.reset()
        shop = CodeShift.test(new Shop())
        // The shelf is set on the object that test() returned, because that object's order calls
        // are the ones recorded.
        shop.shelf = CodeShift.mock(new Shelf())
    }

    // Returns the method call the recorder holds now, which is null once reset has run.
    private static MethodUnderTest recorded() {
        CodeShift.recorder.context.retrieveCurrentMethodUnderTest()
    }

    @Test
    void testRecordsArgumentsAndReturnValue() {
        // stock('pear') gives 4 characters, times 3 gives 12.
        assertEquals(12, shop.order('pear', 3))
        assertEquals('order', recorded().method.name)
        assertEquals(['pear', 3], recorded().arguments)
        assertEquals(12, recorded().returnValue)
    }

    @Test
    void testRecordsAndRethrowsException() {
        IllegalArgumentException thrown = null
        try {
            shop.refuse('plum')
        } catch (IllegalArgumentException exception) {
            thrown = exception
        }
        assertEquals('plum', thrown.message)
        // The recorder must keep the very instance that reached the caller.
        assertSame(thrown, recorded().exception)
    }

    @Test
    void testMockRecordsReturnValueAndException() {
        shop.order('pear', 1)
        // order calls touch, which is void and records null, before stock, which returns 4, so the
        // list follows call order.
        assertEquals([null, 4], recorded().mockMethods*.returnValue)
        try {
            // The item 'none' makes stock throw, and the exception passes out of order uncaught.
            shop.order('none', 1)
            fail()
        } catch (IllegalStateException expected) { }
        assertEquals('none', recorded().mockMethods.last().exception.message)
    }

    @Test
    void testWriteGeneratesAndSavesTest() {
        shop.order('pear', 3)
        String source = CodeShift.write()
        assertTrue(source.contains('@InjectMocks'))
        // integer_0 already holds the argument 3, so the mock's result 4 is named integer_1.
        assertTrue(source.contains('when(shelf_0.stock(any(String.class))).thenReturn(integer_1);'))
        assertTrue(source.contains('verify(shelf_0, atLeastOnce()).stock(any(String.class));'))
        assertTrue(source.contains('String string_0 = "pear";'))
        assertTrue(source.contains('Integer integer_0 = 3;'))
        assertTrue(source.contains('.order(string_0, integer_0);'))
        // The return value is written as text, which the generated test compares with
        // assertJsonEquals.
        assertTrue(source.contains('String expected = "12";'))
        // void mock calls get no stubbing
        assertFalse(source.contains('touch'))
        // The saved path mirrors the package and appends CharacterizationTest to the class name.
        File saved = new File('target/characterization/com/allelio/codeshift/ShopCharacterizationTest.java')
        assertEquals(source, saved.text)
    }

    @Test
    void testWriteEscapesExpectedText() {
        // The text holds a quote pair, one backslash and one newline, which become \", \\ and \n
        // in the Java literal.
        String text = 'say "hi"\\\n'
        shop.echo(text)
        String literal = CodeShift.write().find(/String expected = (".*");/) { it[1] }
        assertEquals('"say \\"hi\\"\\\\\\n"', literal)
        // Groovy reads these escapes in a double-quoted literal as javac does
        String expected = Eval.me(literal)
        ReturnValueUtil.assertJsonEquals(expected, text)
        // Dropping the backslash and newline must break the match, so the escapes matter.
        ReturnValueUtilTest.assertMismatch(expected, 'say "hi"')
    }

    @Test
    void testWriteWithNothingRecordedReturnsNull() {
        assertNull(CodeShift.write())
    }

    @Test
    void testResetClearsRecording() {
        shop.order('pear', 3)
        CodeShift.reset()
        assertNull(recorded())
        assertNull(CodeShift.write())
    }

    @Test
    void testWriteImportsAndBuildsBigNumbersAndTimestamp() {
        // The expected Timestamp fragment is built with the same toString, so it holds in any time
        // zone.
        shop.price(new BigDecimal('1.50'), 2G, new Timestamp(1000L))
        String source = CodeShift.write()
        assertTrue(source.contains('import java.math.BigDecimal;'))
        assertTrue(source.contains('import java.math.BigInteger;'))
        assertTrue(source.contains('import java.sql.Timestamp;'))
        assertTrue(source.contains('new BigDecimal("1.50")'))
        assertTrue(source.contains('new BigInteger("2")'))
        assertTrue(source.contains('Timestamp.valueOf("' + new Timestamp(1000L) + '")'))
    }

    @Test
    void testWriteExceptionBranches() {
        try {
            shop.refuse('plum')
        } catch (IllegalArgumentException expected) { }
        String source = CodeShift.write()
        // With an exception and no return value, only the exception class is asserted.
        assertTrue(source.contains('assertEquals(exception.getClass(), IllegalArgumentException.class);'))
        assertFalse(source.contains('assertJsonEquals'))

        CodeShift.reset()
        try {
            shop.order('none', 1)
        } catch (IllegalStateException expected) { }
        // Here the mock throws, so the generated test stubs thenThrow and verifies no mock call.
        source = CodeShift.write()
        assertTrue(source.contains('import java.lang.IllegalStateException;'))
        assertTrue(source.contains('.thenThrow(new IllegalStateException());'))
        assertFalse(source.contains('verify('))
    }

    @Test
    void testWriteBuildsEscapedTextDateAndMixedCollections() {
        shop.count('say "hi"\\', ['a"b'] as String[], "'" as Character, new StringBuffer('x\ny'), new Date(1500L),
                [null, 1, 'b'], [a: 1, b: 'x'])
        String source = CodeShift.write()
        assertTrue(source.contains('String string_0 = "say \\"hi\\"\\\\";'))
        assertTrue(source.contains('new String[]{"a\\"b"}'))
        assertTrue(source.contains("Character character_0 = '\\'';"))
        assertTrue(source.contains('new StringBuffer("x\\ny")'))
        assertTrue(source.contains('new Date(1500L)'))
        // A list holding null is typed ArrayList<Object> and filled with one add per element.
        assertTrue(source.contains('ArrayList<Object> arrayList_0 = new ArrayList<>();\n        arrayList_0.add(null);'))
        assertTrue(source.contains('arrayList_0.add("b");'))
        assertTrue(source.contains('LinkedHashMap<String, Object> linkedHashMap_0'))
    }

    @Test
    void testWriteStubsZeroMockResult() {
        // An empty item gives stock 0, and 0 times 2 is 0, yet the zero is still stubbed.
        assertEquals(0, shop.order('', 2))
        assertTrue(CodeShift.write().contains('when(shelf_0.stock(any(String.class))).thenReturn(integer_1);'))
    }

    @Test
    void testWriteKeepsRepeatedArguments() {
        shop.pair(2, 2)
        String source = CodeShift.write()
        // Equal values still get separate variables, with a suffix on the second.
        assertTrue(source.contains('Integer integer_0_1 = 2;'))
        assertTrue(source.contains('.pair(integer_0, integer_0_1);'))
    }

    @Test
    void testWriteDeclaresUnwritableParameterAsMock() {
        shop.fill(new Basket())
        String source = CodeShift.write()
        assertTrue(source.contains('import com.allelio.codeshift.Basket;'))
        // Basket is expected as a @Mock field rather than built as a value.
        assertTrue(source.contains('@Mock\n    private Basket basket_0;'))
        assertTrue(source.contains('.fill(basket_0);'))
    }
}
