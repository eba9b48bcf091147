package com.umeng.socialize.shareboard;

/**
 * Stand-in for the share SDK's (Umeng) share-board entry. This stand-in shows no share board, so
 * it makes none; the type only lets ShareBoardlistener compile.
 */
public class SnsPlatform {
}
