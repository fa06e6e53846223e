package com.norvolia.jinridaysm;

/**
 * In order for data binding to work as expected, you must build the data binding component at least
 * once. Before that, BR class file does not exists and would cause your unit tests to fail.
 *
 * Due to the way data binding works, any usually component [e.g. Activity] will have a direct
 * or indirect reference into the BR file. The test for this class builds the Data Binding
 * component (if necessary) but does not actually generate an instance of this class.
 *
 * All test classes that depend on BR file should have a direct or indirect dependency on this class
 * to make sure BR file is properly generated before these tests are run.
 */
public class DataBindingTriggerClass {
}
