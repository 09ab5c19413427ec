/*
 * Builds the full source text of a Mockito characterization test for one class under test. Callers
 * set the class under test, then collect mock imports, mock writers and test-method writers
 * through the fluent setters or the add methods. write() joins fixed JUnit and Mockito imports,
 * the generated mock imports, an @InjectMocks field and the mock declarations, then appends each
 * test-method writer's output. Field and mock variable names come from the VariableService.
 */
package com.allelio.codeshift.write

import com.allelio.codeshift.util.MockTestUtil
import com.allelio.codeshift.variable.VariableService

/**
 * Generates a JUnit-style test class for a class under test which
 * uses Mockito mocks. The mocks are created within this class via the @Mock annotation. The
 * class under test is setup via the @InjectMocks annotation.
 */
class MockitoTestWriter implements Writer {

    /**
     * Must be set before write(), which reads its package, name and simple name.
     */
    private Class classUnderTest
    private Set<Writer> mocks = new LinkedHashSet<>()
    private Set<Class> mockImports = new LinkedHashSet<>()
    private List<Writer> testMethods = new ArrayList<>()
    private MockTestUtil mockTestUtil
    private VariableService variableService

    MockitoTestWriter(final MockTestUtil mockTestUtil, final VariableService variableService){
        this.mockTestUtil = mockTestUtil
        this.variableService = variableService
    }

    MockitoTestWriter classUnderTest(final Class classUnderTest){
        this.classUnderTest = classUnderTest
        return this
    }

    /**
     * Replaces the whole collection, dropping any class added earlier through addMockImport.
     */
    MockitoTestWriter mockImports(final List<Class> mockImports){
        this.mockImports = mockImports
        return this
    }

    void addMockImport(final Class mockImport){
        mockImports.add(mockImport)
    }

    MockitoTestWriter mocks(Set<Writer> mocks){
        this.mocks = mocks
        return this
    }

    void setVariableService(final VariableService variableService){
        this.variableService = variableService
    }

    void addMock(Writer mock){
        mocks.add(mock)
    }

    MockitoTestWriter testMethods(List<Writer> testMethods){
        this.testMethods = testMethods
        return this
    }

    void addTestMethod(Writer testMethod){
        testMethods.add(testMethod)
    }

    Class getClassUnderTest(){
        return classUnderTest
    }

    /**
     * The generated class is named after the class under test plus CharacterizationTest, e.g.
     * OrderService becomes OrderServiceCharacterizationTest, in the same package.
     */
    @Override
    String write() {
        """package ${classUnderTest.package.name};
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.InjectMocks;
import org.mockito.Mock;
import org.mockito.Mockito;
import org.mockito.runners.MockitoJUnitRunner;
import java.util.*;
import java.util.concurrent.*;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Timestamp;
import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static com.allelio.codeshift.util.ReturnValueUtil.*;

import ${classUnderTest.name};
${mockTestUtil.generateMockImports(mockImports)}
@RunWith(MockitoJUnitRunner.class)
public class ${classUnderTest.simpleName}CharacterizationTest {

    @InjectMocks
    private ${classUnderTest.simpleName} ${variableService.lookUpClassUnderTestVariableName(classUnderTest)};
${variableService.generateMockVariables(mocks)}${generateTestMethods(testMethods)}}"""
    }

    /**
     * Appends each writer's output plus a newline in list order; an empty list gives an empty
     * string, so the class body closes right after the mock declarations.
     */
    private String generateTestMethods(List<Writer> writers){
        def variables = ""
        writers.each { Writer writer ->
            variables += "${writer.write()}\n"
        }
        variables
    }
}
