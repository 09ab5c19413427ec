/*
 * Builds CGLIB subclass proxies that record how code behaves, then turns the recording into a
 * Mockito characterization test. `test` wraps the class under test and reports each `@Record`
 * call's method, arguments, and return value or exception to a shared static recorder. `mock`
 * wraps dependencies and reports each `@Mock` call as a mock method to that same recorder. `write`
 * converts the recorded context into Java test source, saves it under `target` and returns it.
 * Proxies must be exercised before `write` is called, and `reset` discards everything recorded.
 */
package com.allelio.codeshift

import com.allelio.codeshift.annotation.Mock
import com.allelio.codeshift.annotation.Record
import com.allelio.codeshift.context.RecordingContext
import com.allelio.codeshift.record.MethodRecorder
import com.allelio.codeshift.record.factory.MethodUnderTestFactory
import com.allelio.codeshift.record.factory.MockMethodFactory
import com.allelio.codeshift.write.FileTreeBuilderWrapper
import com.allelio.codeshift.write.MockitoTestWriter
import com.allelio.codeshift.write.factory.MockitoTestFactory

import java.lang.reflect.Method

import net.sf.cglib.proxy.Enhancer
import net.sf.cglib.proxy.MethodInterceptor
import net.sf.cglib.proxy.MethodProxy

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class CodeShift {
  private static final Logger log = LoggerFactory.getLogger(CodeShift)
  /**
   * Both proxy kinds feed this single recorder, so dependency calls and the method under test end
   * up in one context.
   */
  private static MethodRecorder recorder
  private static MethodUnderTestFactory methodUnderTestFactory
  private static MockMethodFactory mockMethodFactory
  private static MockitoTestFactory mockitoTestFactory
  private static FileTreeBuilderWrapper fileTreeBuilderWrapper

  static {
    // Fills every field at class load, so proxies and `write` never see null collaborators.
    reset()
  }

  /**
   * Replaces the recorder and its context, dropping all earlier recordings.
   */
  static def reset() {
    recorder = new MethodRecorder(new RecordingContext())
    methodUnderTestFactory = new MethodUnderTestFactory()
    mockMethodFactory = new MockMethodFactory()
    mockitoTestFactory = new MockitoTestFactory()
    fileTreeBuilderWrapper = new FileTreeBuilderWrapper()
  }

  static <T> T test(T target) {
    try {
      Enhancer enhancer = new Enhancer()
      // The proxy is a new subclass instance built by `create` rather than a wrapper around
      // `target`, so `invokeSuper` runs on the proxy's own state.
      enhancer.setSuperclass(target.class)
      // Records calls to methods annotated with @Record, including their result or exception
      enhancer.setCallback(new MethodInterceptor() {
        @Override
        def intercept(Object object, Method method, Object[] arguments, MethodProxy proxy) throws Throwable {
          if (method.isAnnotationPresent(Record)) {
            // Recording starts before the real call, so any `@Mock` calls made during it reach the
            // recorder while this method is in progress.
            recorder.start(methodUnderTestFactory.create(method, arguments))
            def output = null
            try {
              output = proxy.invokeSuper(object, arguments)
            } catch (Exception exception) {
              recorder.addException(exception)
              // Rethrowing keeps the caller's behaviour unchanged after the exception is recorded.
              throw exception
            }
            recorder.addReturnValue(output)
            return output
          }
          return proxy.invokeSuper(object, arguments)
        }
      })
      return enhancer.create()
    } catch (Exception exception) {
      // `log.error` returns nothing, so a failed build yields null.
      return log.error("Failed while building a test.", exception)
    }
  }

  static <T> T mock(T target) {
    try {
      Enhancer enhancer = new Enhancer()
      enhancer.setSuperclass(target.class)
      // Records calls to methods annotated with @Mock as mock methods of the test
      enhancer.setCallback(new MethodInterceptor() {
        @Override
        def intercept(Object object, Method method, Object[] arguments, MethodProxy proxy) throws Throwable {
          if (method.isAnnotationPresent(Mock)) {
            def output = null
            try {
              output = proxy.invokeSuper(object, arguments)
            } catch (Exception exception) {
              // The exception is recorded before rethrowing, so a failing dependency still appears
              // in the test.
              recorder.addMockMethod(mockMethodFactory.createWithException(object, method, arguments, exception))
              throw exception
            }
            recorder.addMockMethod(mockMethodFactory.create(object, method, arguments, output))
            return output
          }
          return proxy.invokeSuper(object, arguments)
        }
      })
      return enhancer.create()
    } catch (Exception exception) {
      return log.error("Failed while building a mock.", exception)
    }
  }

  static String write() {
    try {
      MockitoTestWriter mockitoTestWriter = mockitoTestFactory.createFrom(recorder.getContext())
      Class classUnderTest = mockitoTestWriter.getClassUnderTest()
      // A null class means no method under test was recorded.
      if (classUnderTest != null) {
        // For `com.example.Foo` this gives directory `characterization.com.example` and file
        // `FooCharacterizationTest.java`, written below `target`.
        String directory = "characterization.${classUnderTest.getPackage().getName()}"
        String fileName = "${classUnderTest.getSimpleName()}CharacterizationTest.java"
        String testOutput = mockitoTestWriter.write()
        fileTreeBuilderWrapper.write('target', directory, fileName, testOutput)
        return testOutput
      } else {
        // Returns null after logging.
        return log.info('Nothing to write. If you intended to record a class make sure that you marked your method under ' +
                        'test with @Record and any dependency calls with @Mock.')
      }
    } catch (Exception exception) {
      return log.error('Failed while writing.', exception)
    }
  }
}
