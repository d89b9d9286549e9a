// Stand-in for Fabric Loader, and Mixin's service: loads the mods, applies their mixins, starts the game.
package net.fabricmc.loader;

import java.io.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.UnaryOperator;

import com.google.gson.Gson;

import net.fabricmc.api.*;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class Launcher extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
	// What the game shares with this loader: the JDK, the libraries, Fabric Loader's API and the loader itself.
	private static final String[] SHARED = {"java", "jdk.", "sun.", "com.", "org.", "net.fabricmc.api.", "net.fabricmc.loader."};
	private static final ClassLoader PARENT = Launcher.class.getClassLoader();
	private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
	private static IMixinTransformerFactory factory;
	private static IMixinTransformer transformer;
	private static ClassLoader current;

	/**
	 * Gson fills this from fabric.mod.json, so entrypoints and mixins must be plain strings here;
	 * Fabric Loader also accepts objects in both places.
	 */
	private record Mod(String id, Map<String, List<String>> entrypoints, List<String> mixins) {}

	private record Key(String name) implements IPropertyKey {}

	public static void main(String[] args) throws Exception {
		UnaryOperator<String> game = start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) System.out.println(game.apply(line.trim()));
	}

	/**
	 * Unlike Fabric Loader, which launches once, this can start the game again in a fresh class
	 * loader on every call, but it keeps the Mixin transformer and configs from the first call.
	 */
	public static synchronized UnaryOperator<String> start() throws Exception {
		List<Mod> mods = new ArrayList<>();
		for (URL url : Collections.list(PARENT.getResources("fabric.mod.json"))) {
			try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) { mods.add(new Gson().fromJson(in, Mod.class)); }
		}
		// The game's and the mods' class loader: it defines them itself, each passed through Mixin.
		current = new ClassLoader(PARENT) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				for (String prefix : SHARED) if (name.startsWith(prefix)) return super.loadClass(name, resolve);
				synchronized (getClassLoadingLock(name)) {
					Class<?> loaded = findLoadedClass(name);
					if (loaded != null) return loaded;
					byte[] bytes = transformer.transformClassBytes(name, name, bytes(name));
					return defineClass(name, bytes, 0, bytes.length);
				}
			}
		};
		if (transformer == null) {
			MixinBootstrap.init();
			for (Mod mod : mods) mod.mixins.forEach(Mixins::addConfiguration);
			Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
			gotoPhase.setAccessible(true);
			gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
			gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
			transformer = factory.createTransformer();
		}
		// Both kinds always run here; Fabric Loader runs client entrypoints only on a physical
		// client.
		for (String kind : List.of("main", "client")) {
			for (Mod mod : mods) {
				for (String entrypoint : mod.entrypoints.getOrDefault(kind, List.of())) {
					Object instance = current.loadClass(entrypoint).getConstructor().newInstance();
					// The instance's type picks the method here, not the entrypoint kind; Fabric
					// Loader requires each kind's interface.
					if (instance instanceof ModInitializer main) main.onInitialize();
					else ((ClientModInitializer) instance).onInitializeClient();
				}
			}
		}
		return (UnaryOperator<String>) current.loadClass("net.minecraft.Game").getConstructor(List.class).newInstance(mods.stream().map(Mod::id).toList());
	}

	private static byte[] bytes(String name) throws ClassNotFoundException {
		try (InputStream in = PARENT.getResourceAsStream(name.replace('.', '/') + ".class")) {
			if (in == null) throw new ClassNotFoundException(name);
			return in.readAllBytes();
		} catch (IOException e) {
			throw new ClassNotFoundException(name, e);
		}
	}

	public String getName() { return "Stand-in Fabric Loader"; }
	public boolean isValid() { return true; }
	public IClassProvider getClassProvider() { return this; }
	public IClassBytecodeProvider getBytecodeProvider() { return this; }
	public ITransformerProvider getTransformerProvider() { return null; }
	public IClassTracker getClassTracker() { return null; }
	public IMixinAuditTrail getAuditTrail() { return null; }
	public Collection<String> getPlatformAgents() { return List.of(); }
	public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
	public InputStream getResourceAsStream(String name) { return PARENT.getResourceAsStream(name); }

	@Override
	public void offer(IMixinInternal internal) {
		super.offer(internal);
		if (internal instanceof IMixinTransformerFactory transformerFactory) factory = transformerFactory;
	}

	public URL[] getClassPath() { return new URL[0]; }
	public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
	public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException { return Class.forName(name, initialize, current); }
	public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException { return findClass(name, initialize); }

	public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true, 0); }
	public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException { return getClassNode(name, transform, 0); }
	public ClassNode getClassNode(String name, boolean transform, int flags) throws ClassNotFoundException {
		ClassNode node = new ClassNode();
		new ClassReader(bytes(name)).accept(node, flags);
		return node;
	}

	public IPropertyKey resolveKey(String name) { return new Key(name); }
	public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
	public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
	public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) PROPERTIES.getOrDefault(key, defaultValue); }
	public String getPropertyString(IPropertyKey key, String defaultValue) { return getProperty(key, defaultValue); }
}
