// Stand-in for Brigadier: Message, a piece of text a command shows.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
