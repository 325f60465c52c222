package com.td.transdr;

/*
* @ClassName：DataBindingTriggerClass
*/
public class DataBindingTriggerClass {

}
