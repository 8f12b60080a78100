// Stand-in for the maker's SDK class of this name: nothing is called on it.
package com.skaas.skapp.skaadn.skads;

public class AdConfig {
}
