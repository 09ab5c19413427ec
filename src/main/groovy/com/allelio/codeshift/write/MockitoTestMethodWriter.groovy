/*
 * Builds the Java source text of one JUnit characterization test for a single method, with
 * stubbing and verification lines supplied by other Writer objects. Callers set it up through the
 * chained add methods and addCount, then call write, which joins the fragments returned by the
 * generate methods. Whether an exception class is set decides which fragments appear: with one,
 * the test fails if the call returns and checks the thrown class; without one, it fails if the
 * call throws and compares the result as JSON with the expected string.
 */
package com.allelio.codeshift.write

import com.allelio.codeshift.util.Constants
import com.allelio.codeshift.util.MockTestUtil
import com.allelio.codeshift.variable.VariableService
import com.allelio.codeshift.write.variable.VariableWriterService

import java.lang.reflect.Method

import static groovy.json.StringEscapeUtils.escapeJava

class MockitoTestMethodWriter implements Writer{

    private MockTestUtil mockTestUtil
    private Method method
    private LinkedHashMap<String,Object> parameterMap
    private String expected
    private VariableWriterService variableWriterService
    private Set<Writer> mockBehaviorWriters
    private VariableService variableService
    /**
     * Appended to the test method name so that repeated tests of one method get distinct names,
     * e.g. method save with count 2 gives characterizeSave_2.
     */
    private int count
    private Class exception
    private Set<Writer> mockVerifyWriters

    /**
     * Both writer sets start empty so that addMockBehavior and addMockVerification work without a
     * prior set; the set-taking add methods replace them with the caller's set.
     */
    MockitoTestMethodWriter(MockTestUtil mockTestUtil, VariableService variableService, VariableWriterService variableWriterService){
        this.variableService = variableService
        this.mockTestUtil = mockTestUtil
        this.variableWriterService = variableWriterService
        this.mockBehaviorWriters = []
        this.mockVerifyWriters = []
    }

    MockitoTestMethodWriter addMethod(Method method){
        this.method = method
        this
    }

    MockitoTestMethodWriter addParameters(LinkedHashMap<String,Object> parameterMap) {
        this.parameterMap = parameterMap
        this
    }

    MockitoTestMethodWriter addExpectedReturnValue(String expected) {
        this.expected = expected
        this
    }

    MockitoTestMethodWriter addMockBehaviorWriters(Set<Writer> mockBehaviorWriters) {
        this.mockBehaviorWriters = mockBehaviorWriters
        this
    }

    MockitoTestMethodWriter addMockVerificationWriters(Set<Writer> mockVerifyWriters) {
        this.mockVerifyWriters = mockVerifyWriters
        this
    }

    void addMockVerification(Writer mockVerificationWriter){
        mockVerifyWriters.add(mockVerificationWriter)
    }

    void addMockBehavior(Writer mockBehaviorWriter){
        mockBehaviorWriters.add(mockBehaviorWriter)
    }

    void addCount(int count){
        this.count = count
    }

    MockitoTestMethodWriter addException(Class exception) {
        this.exception = exception
        this
    }

    /**
     * Expects method and parameterMap to be set first, since the test name and the call read them;
     * the generated finally block runs the assertion and verifications whether or not the call
     * threw.
     */
    @Override
    String write() {
 """
    @Test
    public void characterize${method.name.capitalize()}_${count}() throws Exception{
        Object actual = null;${generateExpected()}${generateParameterVariables()}${generateMockBehavior()}
        try{
            actual = ${generateMethodUnderTestCall()};${generateNoExceptionFailure()}
        }catch(Exception exception){
${generateExceptionFailure()}${generateExceptionAssertions()}
        }finally{${generateAssert()}${generateMockVerification()}        }
    }"""
    }

    String generateExceptionAssertions(){
        if(exception){
            return """            assertEquals(exception.getClass(), ${exception.simpleName}.class);"""
        }
        return ""
    }

    /**
     * Emits fail inside catch only when no exception is expected, so an unexpected throw fails the
     * test.
     */
    String generateExceptionFailure(){
        if(exception){
            return ""
        }
        return """            fail();"""
    }

    /**
     * Emits fail right after the call only when an exception is expected, so a normal return fails
     * the test.
     */
    String generateNoExceptionFailure(){
        if(exception){
            return """
            fail();"""
        }
        return ""
    }

    String generateAssert(){
        if(exception){
            return ""
        }
        return """
            assertJsonEquals(expected, actual);"""
    }

    String generateExpected(){
        if(exception){
            return ""
        }
        return """
        String expected = "${escapeJava(expected)}";"""
    }

    /**
     * Only parameters whose value has a registered writer become local declarations, in the map's
     * insertion order; the call still names every key.
     */
    String generateParameterVariables(){
        String variables = ""
        parameterMap.each{key, value ->
            if(variableWriterService.hasWriter(value)){
                variables += "${Constants.TAB}${Constants.TAB}${variableWriterService.buildFor(key, value)};\n"
            }
        }
        if(variables.isEmpty()){
            return ""
        }
        return """

${variables}"""
    }

    /**
     * Every behavior writer contributes a line, even if its output is empty.
     */
    String generateMockBehavior(){
        String mockBehavior = ""
        mockBehaviorWriters.each { writer ->
           mockBehavior += "${Constants.TAB}${Constants.TAB}${writer.write()}\n"
        }
        return """
${mockBehavior}"""
    }

    /**
     * The size check calls write twice per writer, so each writer must return the same text on
     * both calls.
     */
    String generateMockVerification(){
        String mockVerification = ""
        mockVerifyWriters.each { writer ->
            // writers that produce no output are skipped
            if(writer.write().size() > 0){
                mockVerification  += "${Constants.TAB}${Constants.TAB}${Constants.TAB}${writer.write()}\n"
            }
        }
        return """
${mockVerification}"""
    }

    /**
     * The receiver variable name comes from variableService for the method's declaring class, and
     * the argument list is built from the parameter names in map order.
     */
    String generateMethodUnderTestCall(){
        "${variableService.lookUpClassUnderTestVariableName(method.declaringClass)}.${method.name}" +
                "(${mockTestUtil.generateParameters(parameterMap.collect {it.key})})"
    }
}
