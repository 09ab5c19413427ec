/*
 * Gives each MockitoTestWriter its own VariableService, built on first request and reused later,
 * so names are numbered per writer.
 */
package com.allelio.codeshift.variable

import com.allelio.codeshift.util.MockTestUtil
import com.allelio.codeshift.write.MockitoTestWriter

class VariableServiceLocator {

    /**
     * Not synchronized, so two threads locating for one new writer could each build a different
     * service.
     */
    private Map<MockitoTestWriter, VariableService> serviceMap = new HashMap()

    private MockTestUtil mockTestUtil

    VariableServiceLocator(MockTestUtil mockTestUtil) {
        this.mockTestUtil = mockTestUtil
    }

    /**
     * On the first call for a writer, a new empty service is stored and returned.
     */
    VariableService locate(MockitoTestWriter mockitoTestWriter) {
        if (serviceMap.containsKey(mockitoTestWriter)) {
            return serviceMap.get(mockitoTestWriter)
        } else {
            VariableService variableService = new VariableService(mockTestUtil)
            serviceMap.put(mockitoTestWriter, variableService)
            return variableService
        }
    }

}
