/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.example.db;

public class DatabaseHelper {
}
