// Stand-in for Forge's ForgeConfigSpec: values that hold their default until set; no file behind them.
package net.minecraftforge.common;

import java.util.*;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }
    public List<ConfigValue<?>> getValues() { return values; }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();

        /**
         * The comment lines are dropped.
         */
        public Builder comment(String... lines) { return this; }
        public BooleanValue define(String path, boolean defaultValue) { return add(new BooleanValue(defaultValue)); }
        /**
         * Path, min and max are ignored, while Forge corrects out-of-range values when the file
         * loads.
         */
        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) { return add(new DoubleValue(defaultValue)); }
        private <V extends ConfigValue<?>> V add(V value) { values.add(value); return value; }
        public ForgeConfigSpec build() { return new ForgeConfigSpec(values); }
    }

    public static class ConfigValue<T> {
        private final T defaultValue;
        private T value;

        ConfigValue(T defaultValue) { this.defaultValue = defaultValue; this.value = defaultValue; }
        public T get() { return value; }
        public void set(T value) { this.value = value; }
        public T getDefault() { return defaultValue; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(boolean defaultValue) { super(defaultValue); }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(double defaultValue) { super(defaultValue); }
    }
}
