// Stand-in for Fabric Loader: the entrypoint the game starts a mod by.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
