// Stand-in for Bukkit.
package org.bukkit.event.block;

public class SignChangeEvent {
	final String[] lines;

	public SignChangeEvent(String[] lines) { this.lines = lines; }

	public String[] getLines() { return lines; }
	public void setLine(int index, String line) { lines[index] = line; }
}
