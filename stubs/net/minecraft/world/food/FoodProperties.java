// Stand-in for Minecraft's FoodProperties: only nutrition.
package net.minecraft.world.food;

/**
 * Holds only nutrition, while Minecraft's FoodProperties also has saturation and effects.
 */
public class FoodProperties {
    private final int nutrition;

    private FoodProperties(int nutrition) { this.nutrition = nutrition; }

    public int m_38744_() { return nutrition; }

    public static class Builder {
        private int nutrition;

        public Builder m_38760_(int n) { nutrition = n; return this; }
        public FoodProperties m_38767_() { return new FoodProperties(nutrition); }
    }
}
