package com.tornera.android;

/*
 * Just a container ,can not proguard
 * */
public class UnityClassProguard {

}
