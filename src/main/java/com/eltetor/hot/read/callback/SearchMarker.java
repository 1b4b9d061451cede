package com.eltetor.hot.read.callback;

/**
 * Empty type with no members, like the other marker interfaces.
 */
public interface SearchMarker {
}
