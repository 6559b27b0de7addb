/*
 * Resolves a skin texture for a player name by trying an in-memory cache, then a PNG saved under
 * the game directory, then a background download through two Mojang web services. getPlayerSkin
 * returns a usable texture at once: the cached, saved, fallback-owner or default one. When the
 * name is neither cached nor loaded from disk, it also starts fetchSkinAsync, whose callback later
 * delivers the downloaded texture. A finished download leaves "<name>.png" plus a "<name>.json"
 * model file in one directory, and isSlim reads that file back. The cache map is written both by
 * getPlayerSkin and by tasks queued through MC.execute.
 */
package net.prisavel.goofbergmod.common.util;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.platform.NativeImage;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import net.prisavel.goofbergmod.PrisavelMod;
import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.ResourceLocation;

public class SkinFetcher {
    private static final Minecraft MC = Minecraft.m_91087_();
    /**
     * Per-player files live here as "<lowercased name>.png" and "<lowercased name>.json";
     * getPlayerSkin creates the folder when it is first needed.
     */
    private static final Path SKIN_DIR = MC.f_91069_.toPath().resolve("goofbergmod/skins");
    /**
     * Texture locations keyed by lowercased name, for requested players and fallback owners alike;
     * nothing in this class removes entries, so once a name resolves, later calls return the
     * cached value.
     */
    private static final Map<String, ResourceLocation> LOADED_TEXTURES = new HashMap<>();
    private static final Map<String, CompletableFuture<ResourceLocation>> FETCHING_TEXTURES = new HashMap<>();

    /**
     * Returns a texture to draw right now and may later call onSkinReady with a downloaded one.
     * Example for "Steve" with owner "Alex": a cached "steve" wins. Otherwise "steve.png" on disk
     * is loaded and cached. Otherwise the "alex" texture from the cache or "alex.png" is returned,
     * or else the mod default, while a download for "steve" runs and on success passes its texture
     * to onSkinReady.
     */
    public static ResourceLocation getPlayerSkin(String playerName, String fallbackSkinOwner, Consumer<ResourceLocation> onSkinReady) {
        // Lowercasing makes cache keys and file names case-insensitive, so "Steve" and "steve"
        // share one entry and one file.
        playerName = playerName.toLowerCase(Locale.ROOT);
        if (LOADED_TEXTURES.containsKey(playerName)) {
            return LOADED_TEXTURES.get(playerName);
        }

        try {
            // A failure here is only logged; the later download then fails on its file write, and
            // that error is caught and logged inside fetchSkinAsync.
            Files.createDirectories(SKIN_DIR);
        } catch (IOException e) {
            PrisavelMod.LOGGER.error("Failed to create skin directory", e);
        }

        Path skinPath = SKIN_DIR.resolve(playerName + ".png");
        // A saved PNG is used as-is and no download is started, so this method does not refresh a
        // skin that is already on disk.
        if (Files.exists(skinPath)) {
            try {
                ResourceLocation localSkin = loadTextureFromFile(playerName, skinPath);
                LOADED_TEXTURES.put(playerName, localSkin);
                return localSkin;
            } catch (IOException e) {
                PrisavelMod.LOGGER.error("Failed to load local skin for {}", playerName, e);
            }
        }

        ResourceLocation fallbackSkin = null;
        // The fallback owner is only looked up in the cache or on disk and is never downloaded, so
        // it helps only for names fetched earlier.
        if (fallbackSkinOwner != null && !fallbackSkinOwner.isEmpty()) {
            String fallbackKey = fallbackSkinOwner.toLowerCase(Locale.ROOT);
            fallbackSkin = LOADED_TEXTURES.get(fallbackKey);
            if (fallbackSkin == null) {
                Path fallbackPath = SKIN_DIR.resolve(fallbackKey + ".png");
                if (Files.exists(fallbackPath)) {
                    try {
                        fallbackSkin = loadTextureFromFile(fallbackKey, fallbackPath);
                        LOADED_TEXTURES.put(fallbackKey, fallbackSkin);
                    } catch (IOException e) {
                        PrisavelMod.LOGGER.error("Failed to load fallback skin for {}", fallbackSkinOwner, e);
                    }
                }
            }
        }

        // The lambda needs an effectively final variable, and playerName was reassigned above.
        String finalPlayerName = playerName;
        // Each call that reaches this point starts its own download. On success the texture is
        // cached and handed to onSkinReady; on failure the callback never runs and the caller
        // keeps the value returned below.
        fetchSkinAsync(playerName, skinPath, skin -> {
            LOADED_TEXTURES.put(finalPlayerName, skin);
            onSkinReady.accept(skin);
        });

        if (fallbackSkin != null) return fallbackSkin;

        return defaultSkin();
    }
    /**
     * Reads the "model" field that saveMetadata wrote after a download; a missing file, a read
     * error or a missing field all give false.
     */
    public static boolean isSlim(String playerName) {
        Path metaPath = SKIN_DIR.resolve(playerName.toLowerCase(Locale.ROOT) + ".json");
        if (Files.exists(metaPath)) {
            try (BufferedReader reader = Files.newBufferedReader(metaPath)) {
                JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                return json.has("model") && json.get("model").getAsString().equalsIgnoreCase("slim");
            } catch (IOException e) {
                PrisavelMod.LOGGER.warn("Failed to read skin metadata for {}", playerName, e);
            }
        }
        return false;
    }
    /**
     * Runs the name-to-UUID lookup, the profile lookup and the PNG download on the executor from
     * Util.m_183991_, then hands texture loading back through MC.execute. A null from either
     * lookup ends the task quietly without calling onComplete.
     */
    private static void fetchSkinAsync(String playerName, Path savePath, Consumer<ResourceLocation> onComplete) {
        CompletableFuture.runAsync(() -> {
            try {
                String uuid = fetchUUID(playerName);
                if (uuid == null) return;

                SkinInfo info = fetchSkinData(uuid);
                if (info == null) return;

                downloadSkin(info.url(), savePath);
                // Texture creation is queued through MC.execute instead of running on this worker
                // thread; by then the PNG has been fully written by downloadSkin.
                MC.execute(() -> {
                    try {
                        ResourceLocation skin = loadTextureFromFile(playerName, savePath);
                        if (skin != null) {
                            LOADED_TEXTURES.put(playerName, skin);
                            // The model file is written only after the texture has loaded, so a
                            // ".json" exists only for skins this path fetched.
                            saveMetadata(playerName, info.modelType());
                            onComplete.accept(skin);
                        }
                    } catch (IOException e) {
                        PrisavelMod.LOGGER.error("[SkinFetcher] Failed to fetch skin for {}", playerName, e);
                    }
                });

            } catch (Exception e) {
                // Network, HTTP and JSON errors from the lookups and the download all end up here
                // and are only logged.
                PrisavelMod.LOGGER.error("[SkinFetcher] Failed to fetch skin for {}", playerName, e);
            }
        }, Util.m_183991_());
    }
    /**
     * REPLACE_EXISTING lets a new download overwrite an older PNG saved under the same name.
     */
    private static void downloadSkin(String url, Path filePath) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            Files.copy(in, filePath, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /**
     * Decodes the PNG into a NativeImage and passes it to tm.m_118490_ under "prisavel_skin_" plus
     * the key, for example "prisavel_skin_steve", returning the location that call gives. A null
     * image, or one whose checked size values are 0, yields the default texture instead, and
     * callers then cache that default under the player's key.
     */
    private static ResourceLocation loadTextureFromFile(String playerName, Path path) throws IOException {
        TextureManager tm = MC.m_91097_();
        try (InputStream in = Files.newInputStream(path)) {
            NativeImage img = NativeImage.m_85058_(in);
            if (img == null || img.m_84982_() == 0 || img.m_85084_() == 0) {
                return defaultSkin();
            }
            DynamicTexture dynTex = new DynamicTexture(img);
            return tm.m_118490_("prisavel_skin_" + playerName, dynTex);
        }
    }

    /**
     * Asks the Mojang profile endpoint for the name's UUID; any status other than 200 gives null
     * and stops the fetch.
     */
    private static String fetchUUID(String playerName) throws IOException {
        URL url = new URL("https://api.mojang.com/users/profiles/minecraft/" + playerName);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("GET");
        conn.setRequestProperty("User-Agent", "PrisavelMod");

        if (conn.getResponseCode() != 200) return null;

        try (BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()))) {
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            return json.get("id").getAsString();
        }
    }
    /**
     * Fetches the session profile for the UUID and scans its "properties" array for the entry
     * named "textures"; if there is none the result is null and nothing is downloaded.
     */
    private static SkinInfo fetchSkinData(String uuid) throws IOException {
        URL url = new URL("https://sessionserver.mojang.com/session/minecraft/profile/" + uuid);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("GET");
        conn.setRequestProperty("User-Agent", "PrisavelMod");

        if (conn.getResponseCode() != 200) return null;

        try (BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()))) {
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            JsonArray properties = json.getAsJsonArray("properties");

            for (JsonElement e : properties) {
                JsonObject prop = e.getAsJsonObject();
                if (!prop.get("name").getAsString().equals("textures")) continue;

                // The "textures" property value is base64-encoded JSON holding the skin URL and model
                String base64 = prop.get("value").getAsString();
                JsonObject decoded = JsonParser.parseString(
                        new String(Base64.getDecoder().decode(base64))
                ).getAsJsonObject();

                // A decoded value without textures.SKIN.url throws here, and that exception is
                // caught and logged in fetchSkinAsync.
                JsonObject skinObj = decoded.getAsJsonObject("textures").getAsJsonObject("SKIN");
                String urlStr = skinObj.get("url").getAsString();
                // Only an explicit "slim" in the skin metadata gives "slim"; no metadata, or any
                // other model value, gives "default".
                String model = "default";
                if (skinObj.has("metadata")) {
                    JsonObject meta = skinObj.getAsJsonObject("metadata");
                    if (meta.has("model") && meta.get("model").getAsString().equalsIgnoreCase("slim")) {
                        model = "slim";
                    }
                }

                return new SkinInfo(urlStr, model);
            }
        }
        return null;
    }
    /**
     * Writes {"model": "<type>"} next to the PNG for isSlim to read; a write error is printed and
     * otherwise ignored.
     */
    private static void saveMetadata(String playerName, String modelType) {
        Path metaPath = SKIN_DIR.resolve(playerName + ".json");
        JsonObject json = new JsonObject();
        json.addProperty("model", modelType);

        try (BufferedWriter writer = Files.newBufferedWriter(metaPath)) {
            new GsonBuilder().setPrettyPrinting().create().toJson(json, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The mod's bundled texture, used when no player or fallback skin is available and for images
     * with a zero size value.
     */
    private static ResourceLocation defaultSkin() {
        return PrisavelMod.getRL("textures/entity/character.png");
    }

    /**
     * Carries the skin URL, and "slim" or "default", from fetchSkinData to fetchSkinAsync.
     */
    private record SkinInfo(String url, String modelType) {}
}
