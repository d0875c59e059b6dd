/*
 * Empty class with no fields or methods; instances carry no data.
 */
package com.hi.life.model.bean;

public class Message {
}
