package com.norlelix.sdk;

/** Player data that the game submits to the channel. */
public class UserExtraData {
}
