/*
 * Declares a marker annotation with no elements, readable by reflection at runtime and allowed
 * only on methods.
 */
package com.allelio.codeshift.annotation

import java.lang.annotation.ElementType
import java.lang.annotation.Retention
import java.lang.annotation.RetentionPolicy
import java.lang.annotation.Target

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
/**
 * An annotation for methods that we would like to mock using code shift.
 */
@interface Mock { }
