// Stand-in for Minecraft's server main: loads the mod through fabric.mod.json and runs console commands.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_437;

public class Main {

    /**
     * Reads console commands, unlike the game's Main, which starts a dedicated server.
     */
    public static void main(String[] args) throws Exception {
        loadMods();
        MinecraftServer server = new MinecraftServer(Path.of(args.length > 0 ? args[0] : "world"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            try {
                run(server, line.trim().split("\\s+"));
            } catch (RuntimeException e) {
                System.out.println(line.trim() + ": " + e.getMessage());
            }
        }
        server.stop();
    }

    public static void loadMods() throws ReflectiveOperationException {
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(
                Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        // Client entrypoints run too, which a dedicated server never does.
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
    }

    private static void run(MinecraftServer server, String[] words) {
        int length = switch (words[0]) {
            case "tick" -> 1;
            case "join", "leave", "kill", "respawn", "screen", "inv" -> 2;
            case "give" -> 5;
            default -> throw new IllegalArgumentException("unknown command");
        };
        if (words.length != length) throw new IllegalArgumentException("takes " + (length - 1) + " arguments");
        switch (words[0]) {
            case "tick" -> server.tick();
            case "join" -> server.join(words[1]);
            default -> run(server, server.players.stream().filter(p -> p.method_5477().getString().equals(words[1]))
                    .findFirst().orElseThrow(() -> new IllegalArgumentException("no player named " + words[1])), words);
        }
    }

    private static void run(MinecraftServer server, class_3222 player, String[] words) {
        class_310 client = player.field_13987.client;
        switch (words[0]) {
            case "leave" -> server.leave(player);
            case "kill" -> server.kill(player);
            case "respawn" -> server.respawn(player);
            case "screen" -> client.field_1755 = new class_437(client);
            case "give" -> player.method_31548().method_5447(Integer.parseInt(words[2]),
                    new class_1799(words[3], Integer.parseInt(words[4])));
            case "inv" -> {
                System.out.println(words[1] + " server: " + slots(player.method_31548()));
                System.out.println(words[1] + " client: " + slots(client.field_1724.method_31548())
                        + (client.field_1755 != null ? " screen open" : ""));
                System.out.println(words[1] + " chat: "
                        + client.chat.stream().map(class_2561::getString).collect(Collectors.joining(" | ")));
            }
        }
    }

    public static String slots(class_1661 inventory) {
        return IntStream.range(0, 36).filter(slot -> !inventory.method_5438(slot).method_7960())
                .mapToObj(slot -> slot + "=" + inventory.method_5438(slot)).collect(Collectors.joining(" "));
    }
}
