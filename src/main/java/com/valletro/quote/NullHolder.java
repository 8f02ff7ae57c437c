/*
 * Empty package-private class with no members or behavior of its own.
 */
package com.valletro.quote;

class NullHolder {
}
