/*
 * Handles a player's report command on a BungeeCord proxy: the reporter names an online target and
 * a reason, and each connected player with the report.staff permission receives the reporter,
 * target, target's server and reason, plus a clickable line that runs /server to that server.
 * Non-player senders get no reply.
 */
package org.ixtano.net.commands;

import net.md_5.bungee.BungeeCord;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;

public class Report extends Command {
	
	public Report(String name) {
		super(name);
	}


	/**
	 * Prepended to every message this command sends.
	 */
	public static String prefix = "§c§lHy§f§lReports §8» ";

	public void execute(CommandSender sender, String[] args) {
		if (sender instanceof ProxiedPlayer) {
			ProxiedPlayer p = (ProxiedPlayer) sender;
			if (args.length >= 2) {
				ProxiedPlayer t = BungeeCord.getInstance().getPlayer(args[0]);
				if(t == null){
					p.sendMessage(prefix+"§cThe player is not online!");
				}else if(t.isConnected()){
				    String msg = "";
					// Joins every argument after the target name; for "/report Bob spam bot" the
					// reason is "spam bot " with a trailing space.
					for(int i = 1; i < args.length; i++){
						msg += args[i] + " ";
					}
					
					// The target's current server name feeds both the staff message and the click
					// command.
					String server = t.getServer().getInfo().getName();
					
					p.sendMessage(new TextComponent(prefix+"§aYour report is send to staff"));
				
					for(ProxiedPlayer staff : BungeeCord.getInstance().getPlayers()){
						if(staff.hasPermission("report.staff")){
							staff.sendMessage("");
							staff.sendMessage(prefix+"§7Report from: §a"+p.getName());
							staff.sendMessage(prefix+"§7Player reported: §a"+t.getName());
							staff.sendMessage(prefix+"§7Server: §a"+server);
							staff.sendMessage(prefix+"§7Motivo: §a"+msg);
							staff.sendMessage("");
							TextComponent text = new TextComponent("§b[Click for go to the player]");
							text.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("§7Click to connect to §c"+server+"§7.").create()));
							text.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/server "+server));
							staff.sendMessage(text);
							staff.sendMessage("");
						}
					}
				}
			}else {
				// Fewer than two arguments shows usage only.
				p.sendMessage("");
				p.sendMessage(new TextComponent(prefix+"§a/report §7<player> <message>"));
				p.sendMessage("");
			}
		}
	}
}
