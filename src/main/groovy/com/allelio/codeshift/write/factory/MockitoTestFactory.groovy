/*
 * Builds a MockitoTestWriter for the method under test currently held in a RecordingContext by
 * combining writers from the helper factories set up in the constructor. The recorded parameters,
 * JSON return value and exception go to one test-method writer. Each recorded mock call with a
 * non-void return type adds a behavior writer, a verification writer, imports and a mock field.
 * Parameters that no variable writer can handle also become mocks. When no method under test is
 * recorded, an empty test writer is returned.
 */
package com.allelio.codeshift.write.factory

import com.allelio.codeshift.context.RecordingContext
import com.allelio.codeshift.record.MethodUnderTest
import com.allelio.codeshift.record.MockMethod
import com.allelio.codeshift.util.MockTestUtil
import com.allelio.codeshift.util.ReturnValueUtil
import com.allelio.codeshift.variable.VariableService
import com.allelio.codeshift.variable.VariableServiceLocator
import com.allelio.codeshift.write.MockClassVariableWriter
import com.allelio.codeshift.write.MockitoBehaviorWriter
import com.allelio.codeshift.write.MockitoTestMethodWriter
import com.allelio.codeshift.write.MockitoTestWriter
import com.allelio.codeshift.write.MockitoVerificationWriter
import com.allelio.codeshift.write.variable.VariableWriterFactory
import com.allelio.codeshift.write.variable.VariableWriterService

import java.lang.reflect.Method

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class MockitoTestFactory {

    private final static Logger log = LoggerFactory.getLogger(MockitoTestFactory)

    /**
     * The same util instance is handed to the locator and to every writer factory below, so all
     * writers built here share it.
     */
    private MockTestUtil mockTestUtil
    private VariableServiceLocator variableServiceLocator
    private VariableWriterFactory variableWriterFactory
    /**
     * Created once from variableWriterFactory and passed to the method, behavior and verification
     * writer factories; createFrom also asks it whether a parameter value has a writer.
     */
    private VariableWriterService variableWriterService

    private WriterFactory mockitoTestMethodWriterFactory
    private MockClassVariableWriterFactory mockClassVariableWriterFactory
    private MockitoTestWriterFactory mockitoTestWriterFactory
    private WriterFactory mockitoBehaviorWriterFactory
    private WriterFactory mockitoVerificationWriterFactory
    private ParameterLinkedHashMapFactory parameterLinkedHashMapFactory
    private ReturnValueUtil returnValueUtil
    /**
     * Names of the methods under test already written, kept across createFrom calls.
     */
    private List methodNames = new ArrayList()

    /**
     * Order matters: mockTestUtil must exist before the locator and factories that take it, and
     * variableWriterService before the three factories that receive it.
     */
    MockitoTestFactory() {
        this.mockTestUtil = new MockTestUtil()
        this.variableServiceLocator = new VariableServiceLocator(mockTestUtil)
        this.variableWriterFactory = new VariableWriterFactory()
        this.variableWriterService = variableWriterFactory.create()
        this.mockitoTestMethodWriterFactory = new MockitoTestMethodWriterFactory(mockTestUtil, variableWriterService)
        this.mockClassVariableWriterFactory = new MockClassVariableWriterFactory(mockTestUtil)
        this.mockitoTestWriterFactory = new MockitoTestWriterFactory(mockTestUtil)
        this.mockitoBehaviorWriterFactory = new MockitoBehaviorWriterFactory(mockTestUtil, variableWriterService)
        this.mockitoVerificationWriterFactory = new MockitoVerificationWriterFactory(mockTestUtil, variableWriterService)
        this.parameterLinkedHashMapFactory = new ParameterLinkedHashMapFactory()
        this.returnValueUtil = new ReturnValueUtil()
    }

    /**
     * Reads the current method under test once, so each call yields a writer holding at most one
     * test method.
     */
    MockitoTestWriter createFrom(RecordingContext recordingContext) {
        MethodUnderTest methodUnderTest = recordingContext.retrieveCurrentMethodUnderTest()
        if (methodUnderTest) {

            // Holds return values of mock calls already handled; a repeated value sets the
            // skip-variable flag on the later behavior and verification writers.
            Set previousMockReturnValues = new LinkedHashSet()
            
            Method method = methodUnderTest.method
            log.info("Building MockitoTestWriter for : ${method}")
            MockitoTestWriter writer = mockitoTestWriterFactory.create()

            // The variable service is attached before classUnderTest runs, and locate is called
            // again with the same writer so every writer below names variables through a service
            // located for this writer.
            writer.setVariableService(variableServiceLocator.locate(writer))
            writer.classUnderTest(method.declaringClass)

            VariableService variableService = variableServiceLocator.locate(writer)
            MockitoTestMethodWriter methodWriter = mockitoTestMethodWriterFactory.create(variableService)
            // LinkedHashMap keeps insertion order, so the later iteration over parameters follows
            // the order the factory added them.
            LinkedHashMap parameterMap = parameterLinkedHashMapFactory.create(methodUnderTest, variableService)
            
            
            log.info("With parameters : ${parameterMap}")
            
            // The expected result reaches the method writer as JSON text rather than as the
            // recorded object.
            String json = returnValueUtil.toJson(methodUnderTest.returnValue)            

            // Counts how many times this method name already appears in methodNames; the result is
            // handed to the method writer through addCount.
            int methodCount = methodNames.count { it == method.name }
            
            log.info("With json return value : ${json}")
            log.info("With method count : ${methodCount}")

            methodWriter.addMethod(method)
            methodWriter.addCount(methodCount)
            methodWriter.addParameters(parameterMap)
            methodWriter.addExpectedReturnValue(json)
            
            // Only the exception's class is passed on; Groovy truth skips this when nothing was
            // recorded.
            if(methodUnderTest.exception) {    
                methodWriter.addException(methodUnderTest.exception.class)
            }
            
            // Mock calls are handled in the order getMockMethods returns them, and that order
            // decides which call's return value counts as a repeat.
            for (MockMethod mockMethod : methodUnderTest.getMockMethods()) {
                // Void calls have nothing to stub or compare, so they get no writers, import or
                // mock field.
                if (void.class != mockMethod.method.returnType) {
                    log.info("With mock: ${mockMethod.method}")

                    Class mockClass = mockMethod.method.declaringClass
                    // Both writers below use this one name, so stubbing and verification point at
                    // the same mock variable.
                    String mockVariableName = variableService.lookUpVariableName(mockMethod.getObject())

                    log.info("With mock variable name: ${mockVariableName}")
                    log.info("With mock return value: ${mockMethod.returnValue}")

                    MockitoBehaviorWriter mockitoBehaviorWriter = mockitoBehaviorWriterFactory.create(variableService)
                    mockitoBehaviorWriter.addMethod(mockMethod.method)
                    // Checked before the value is added at the end of this block, so two calls
                    // both returning 5 give false for the first and true for the second.
                    mockitoBehaviorWriter.setSkipVariable(previousMockReturnValues.contains(mockMethod.returnValue))
                    mockitoBehaviorWriter.addMockVariableName(mockVariableName)
                    mockitoBehaviorWriter.addReturnValue(mockMethod.returnValue)

                    MockitoVerificationWriter mockitoVerificationWriter = mockitoVerificationWriterFactory.create(variableService)
                    mockitoVerificationWriter.addMethod(mockMethod.method)
                    mockitoVerificationWriter.setSkipVariable(previousMockReturnValues.contains(mockMethod.returnValue))
                    mockitoVerificationWriter.addMockVariableName(mockVariableName)
                    mockitoVerificationWriter.addReturnValue(mockMethod.returnValue)

                    // A recorded exception goes to both writers and its class is imported for the
                    // generated code.
                    if(mockMethod.exception) {
                        mockitoBehaviorWriter.addException(mockMethod.exception.class)
                        mockitoVerificationWriter.addException(mockMethod.exception.class)
                        writer.addMockImport(mockMethod.exception.class)
                    }

                    writer.addMockImport(mockClass)

                    // One mock field writer is built per non-void call from the recorded object.
                    MockClassVariableWriter mockClassVariableWriter = mockClassVariableWriterFactory.create(mockMethod.getObject(), variableService)
                    writer.addMock(mockClassVariableWriter)

                    methodWriter.addMockBehavior(mockitoBehaviorWriter)
                    methodWriter.addMockVerification(mockitoVerificationWriter)
                    previousMockReturnValues.add(mockMethod.returnValue)
                }
                else{
                    log.info("Skipping void mock method: ${mockMethod.method}")
                }
            }

            // parameters without a variable writer are declared as mocks
            parameterMap.each { key, value ->
                if(!variableWriterService.hasWriter(value)) {
                    // Imports the argument's runtime class, then declares the value itself as a
                    // mock field.
                    writer.addMockImport(value.class)
                    MockClassVariableWriter mockClassVariableWriter = mockClassVariableWriterFactory.create(value, variableService)
                    writer.addMock(mockClassVariableWriter)
                }
            }
            
            // Added only after every behavior and verification writer has been attached to
            // methodWriter.
            writer.addTestMethod(methodWriter)
            methodNames.add( method.name )
            writer
        } else {
            // Without a method under test, a fresh writer comes back with no class, variable
            // service or test method set.
            mockitoTestWriterFactory.create()
        }
    }
}
