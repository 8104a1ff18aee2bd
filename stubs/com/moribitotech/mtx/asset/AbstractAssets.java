// Stand-in for the mtx helper library's AbstractAssets: the base that the game's Assets extends.
package com.moribitotech.mtx.asset;

public abstract class AbstractAssets {
}
