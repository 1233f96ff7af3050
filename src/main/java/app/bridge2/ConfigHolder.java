package app.bridge2;

public abstract class ConfigHolder {
    public static final yj.a_2 config;

    static {
        // The shared config is built once, when the class loads.
        LambdaSwitch anyValue = new LambdaSwitch(4);
        yj.a_2 instance = new yj.a_2();
        anyValue.invoke(instance);
        config = instance;
    }
}
