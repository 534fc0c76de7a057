// Stand-in for Fabric Loader (not the real loader): reads fabric.mod.json from the classpath, loads the
// mod's language file and calls its main entrypoints, then its client ones, once per process.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.locale.Language;

public final class EntrypointRunner {
    private static boolean started;

    private EntrypointRunner() {}

    public static synchronized void start() {
        if (started) return;
        started = true;
        try (Reader reader = new InputStreamReader(
                EntrypointRunner.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
            // Language files are loaded by the game, not by Fabric Loader.
            Language.loadNamespace(mod.get("id").getAsString());
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            for (JsonElement name : entrypoints.getAsJsonArray("main")) {
                ((ModInitializer) instantiate(name)).onInitialize();
            }
            // Fabric Loader runs client entrypoints only on a client, but this stub always runs
            // them.
            for (JsonElement name : entrypoints.getAsJsonArray("client")) {
                ((ClientModInitializer) instantiate(name)).onInitializeClient();
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Could not start the mod", e);
        }
    }

    private static Object instantiate(JsonElement className) throws ReflectiveOperationException {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }
}
