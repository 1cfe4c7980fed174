// Stand-in for the game's options: the render distance alone, 12 at start.
package net.minecraft.client;

public class Options {
    private final OptionInstance<Integer> renderDistance = new OptionInstance<>(12);

    public OptionInstance<Integer> renderDistance() { return renderDistance; }
}
