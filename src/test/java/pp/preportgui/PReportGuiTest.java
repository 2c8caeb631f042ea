/*
 * Runs the plugin inside the stub console server and checks what it prints. correr writes an
 * optional config.yml into a temporary plugins folder, captures System.out, starts a fresh server
 * that enables the plugin, and feeds it console lines. razones builds a config with n numbered
 * reason items. Tests cover reporting, cancelling, cooldown expiry, error messages and config
 * checks.
 */
package pp.preportgui;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PReportGuiTest {

	@Rule
	public TemporaryFolder carpeta = new TemporaryFolder();
	ByteArrayOutputStream salida = new ByteArrayOutputStream();

	String correr(String config, String... lineas) throws Exception {
		File archivo = new File(carpeta.getRoot(), "PReportGui/config.yml");
		if(config != null){
			archivo.getParentFile().mkdir();
			Files.write(archivo.toPath(), config.getBytes());
		}
		salida.reset();
		System.setOut(new PrintStream(salida, true, "UTF-8"));
		Bukkit servidor = new Bukkit(carpeta.getRoot());
		for(String linea : lineas){
			servidor.run(linea);
		}
		return salida.toString("UTF-8");
	}

	String razones(int n, String item){
		String config = "items:\n";
		for(int i = 1; i <= n; i++){
			config += "- {item: " + item + ", name: R" + i + ", lore: x}\n";
		}
		return config;
	}

	@Test
	public void reportarYCancelar() throws Exception {
		// Ana's second /report hits her cooldown. Bob's click on empty slot 0 prints nothing, and
		// slot 49 closes his menu without a broadcast.
		assertTrue(correr(null, "join Ana", "join Bob", "Ana /report Bob", "Ana click 11", "Ana /report Bob", "Bob /report Ana", "Bob click 0", "Bob click 49").endsWith(
				"[Ana] opens {10=Hacks, 11=Spam, 12=Insultos, 49=Cancelar}\n[CONSOLE] Reporte » Ana ha reportado a Bob por Spam\n"
				+ "[Ana] Tu reporte fue enviado al staff\n[Ana] closes the inventory\n[Ana] Debes esperar 60 segundos para reportar de nuevo\n"
				+ "[Bob] opens {10=Hacks, 11=Spam, 12=Insultos, 49=Cancelar}\n[Bob] closes the inventory\n"));
	}

	@Test
	public void cooldownTermina() throws Exception {
		correr(null, "join Ana", "join Bob", "Ana /report Bob", "Ana click 10");
		// Shortens every cooldown to 1, so after the 1.5 s wait the next /report is expected to
		// open the menu again rather than print the wait message.
		PReportGui.getInstance().cooldown.replaceAll((jugador, segundos) -> 1);
		Thread.sleep(1500);
		Bukkit.getServer().run("Ana /report Bob");
		assertTrue(salida.toString().endsWith("49=Cancelar}\n"));
	}

	@Test
	public void errores() throws Exception {
		assertTrue(correr(null, "join Ana", "/report Ana", "Ana /report", "Ana /report Zoe", "/preportgui", "Ana /preportgui").endsWith(
				"[CONSOLE] Solo los jugadores pueden reportar\n[Ana] Uso: /report <jugador>\n[Ana] El jugador Zoe no está conectado\n"
				+ "[CONSOLE] PReportGui » 1.2.0 » Reporta con /report <jugador>\n[Ana] PReportGui » 1.2.0 » Reporta con /report <jugador>\n"));
	}

	@Test
	public void config() throws Exception {
		// 21 reasons fill three rows of seven, slots 10–16, 19–25 and 28–34, so R7 sits at 16, R8
		// at 19 and R21 at 34.
		assertTrue(correr(razones(21, "'276:0'"), "join Ana", "Ana /report Ana").matches("(?s).*16=R7, 19=R8.*25=R14, 28=R15.*34=R21, 49=Cancelar}\n"));
		// A bare 276, not the quoted id:data form, is expected to be reported as a config error
		// and to disable the plugin.
		assertTrue(correr(razones(1, "276")).matches("(?s).*\\[CONSOLE\\] Error : hay un error en la config.yml\n.*Desactivado.*"));
		// 22 reasons exceed the 21 slots and are expected to disable the plugin.
		assertTrue(correr(razones(22, "'276:0'")).matches("(?s).*\\[CONSOLE\\] Error: hay demasiadas razones en la config!\n.*Desactivado.*"));
	}
}
