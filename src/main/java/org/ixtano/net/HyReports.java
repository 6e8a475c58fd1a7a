/*
 * Registers a report command with the proxy's plugin manager when the plugin enables.
 */
package org.ixtano.net;

import net.md_5.bungee.api.plugin.Plugin;
import org.ixtano.net.commands.Report;

public class HyReports extends Plugin {

	public void onEnable() {
		getProxy().getPluginManager().registerCommand(this, new Report("report"));
	}
}
