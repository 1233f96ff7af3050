package app.bridge2;

public abstract class ConfigHolder {
    public static final org.koin.core.module.Module config;

    static {
        // The shared config is built once, when the class loads.
        LambdaSwitch anyValue = new LambdaSwitch(4);
        org.koin.core.module.Module instance = new org.koin.core.module.Module();
        anyValue.invoke(instance);
        config = instance;
    }
}
