/*
 * Keeps ban, temporary-ban and kick records per player in small YAML files and enforces them at
 * login. Each lowercased player name maps to a marker file under a Registriert folder, whose
 * existence marks a known player, and to a file under a Ban folder holding the keys banned,
 * permbanned, time, reason, banner and bannedfor. The command handler checks the sender and the
 * arguments, writes those keys through the static setters, kicks an online target and announces
 * the result. The login listener reads the same keys back to refuse or admit the player, and
 * onEnable loads the prefix and silentBan values the commands use.
 */
package de.torvonor.tempbankitpvp;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{
	
	/**
	 * Shared by all commands and static helpers; it is set only in onEnable, so it stays null
	 * until the plugin has been enabled.
	 */
	public static String prefix;
	/**
	 * When true, ban, unban, kick and tempban announcements go only to online players holding
	 * SimpleBan.silentban instead of the whole server.
	 */
	public static boolean silentBan;
	

	public void onEnable() {
		// Registering this instance is what makes onJoin and onLogin fire; without it the ban
		// records would be written but never enforced.
		Bukkit.getPluginManager().registerEvents(this, this);
		// The path is relative to the server's working directory rather than the plugin's data
		// folder.
		File file = new File("plugins/SimpleBan/Server/", "config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// Defaults are placed only on the in-memory configuration; nothing here saves the file, so
		// they are applied again on each enable while the keys are absent.
		if (cfg.getString("prefix")==null) {
			cfg.set("prefix", "§8[§cSimple§2Ban§8]");
		}
		prefix = cfg.getString("prefix");
		// get is tested rather than getBoolean, because getBoolean reports false for a missing key
		// and could not tell absent from false.
		if (cfg.get("silentban")==null) {
			cfg.set("silentban", false);
		}
		silentBan = cfg.getBoolean("silentban");
	}
	
	public void onDisable() {
		
	}
	
	/**
	 * Resolves the per-player YAML file inside folder. The name is lowercased, so "Steve" and
	 * "steve" share one file. The canonical-path check rejects names that leave the folder, e.g.
	 * "../x" resolves beside it and throws IllegalArgumentException; the appended separator stops
	 * a path in a sibling folder whose name merely starts with the same text, such as Ban2 next to
	 * Ban, from passing.
	 */
	private static File playerFile(String folder, String playername) {
		File base = new File(folder);
		File file = new File(base, playername.toLowerCase() + ".yml");
		try {
			String basePath = base.getCanonicalPath() + File.separator;
			if (!file.getCanonicalPath().startsWith(basePath)) {
				throw new IllegalArgumentException("Invalid player name: " + playername);
			}
		} catch (IOException e) {
			throw new IllegalArgumentException("Invalid player name: " + playername, e);
		}
		return file;
	}
	
	/**
	 * Prints and swallows any save failure, so callers cannot tell whether the write happened.
	 */
	public static void saveConfig(YamlConfiguration cfg, File file) {
		try {
			cfg.save(file);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	
	/**
	 * Creates the empty marker file that hasPlayedBefore looks for; parent folders are made first
	 * because createNewFile does not create them, and an existing file is left untouched.
	 */
	public static void register(String playername) {
		File file = playerFile("plugins/SimpleBan/Players/Registriert", playername);
		if (!file.getParentFile().exists()) {
			file.getParentFile().mkdirs();
		}
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Returns false instead of throwing for names playerFile rejects, so each command that uses
	 * the Ban folder stops at this check before the Ban helpers, which would throw for those
	 * names.
	 */
	public static boolean hasPlayedBefore(String playername) {
		File file;
		try {
			file = playerFile("plugins/SimpleBan/Players/Registriert", playername);
		} catch (IllegalArgumentException e) {
			return false;
		}
		if (file.exists()) {
			return true;
		}else {
			return false;
		}
	}
	
	
	/**
	 * Each setter loads the whole Ban file, changes one key and saves it, so setting four fields
	 * costs four reads and four writes; a missing file loads as empty and is created on save.
	 */
	public static void setPermBanned(String playername, boolean permbanned) {
		File file = playerFile("plugins/SimpleBan/Players/Ban", playername);
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		cfg.set("permbanned", permbanned);
		saveConfig(cfg, file);
	}
	
	/**
	 * Each getter falls back to Bukkit's defaults for an absent key or file: false for the flags,
	 * 0 for time and null for the strings.
	 */
	public static boolean isPermBanned(String playername) {
		File file = playerFile("plugins/SimpleBan/Players/Ban", playername);
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		return cfg.getBoolean("permbanned");
	}
	
	public static void setBannedFor(String playername, String bannedfor) {
		File file = playerFile("plugins/SimpleBan/Players/Ban", playername);
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		cfg.set("bannedfor", bannedfor);
		saveConfig(cfg, file);
	}
	
	public static String getBannedFor(String playername) {
		File file = playerFile("plugins/SimpleBan/Players/Ban", playername);
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		return cfg.getString("bannedfor");
	}
	
	/**
	 * The banned key marks a temporary ban and permbanned a permanent one; the two flags are
	 * stored independently.
	 */
	public static void setBanned(String playername, boolean banned) {
		File file = playerFile("plugins/SimpleBan/Players/Ban", playername);
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		cfg.set("banned", banned);
		saveConfig(cfg, file);
	}
	
	public static boolean isBanned(String playername) {
		File file = playerFile("plugins/SimpleBan/Players/Ban", playername);
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		return cfg.getBoolean("banned");
	}
	
	/**
	 * time holds the epoch milliseconds at which a temporary ban ends; permanent bans and cleared
	 * records store 0.
	 */
	public static void setTime(String playername, long time) {
		File file = playerFile("plugins/SimpleBan/Players/Ban", playername);
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		cfg.set("time", time);
		saveConfig(cfg, file);
	}
	
	public static long getTime(String playername) {
		File file = playerFile("plugins/SimpleBan/Players/Ban", playername);
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		return cfg.getLong("time");
	}
	
	public static void setReason(String playername, String reason) {
		File file = playerFile("plugins/SimpleBan/Players/Ban", playername);
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		cfg.set("reason", reason);
		saveConfig(cfg, file);
	}
	
	public static String getReason( String playername) {
		File file = playerFile("plugins/SimpleBan/Players/Ban", playername);
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		return cfg.getString("reason");
	}
	
	public static void setBanner(String playername, String banner) {
		File file = playerFile("plugins/SimpleBan/Players/Ban", playername);
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		cfg.set("banner", banner);
		saveConfig(cfg, file);
	}
	
	public static String getBanner(String playername) {
		File file = playerFile("plugins/SimpleBan/Players/Ban", playername);
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		return cfg.getString("banner");
	}
	
	/**
	 * Handles five commands in one method by comparing the command name. Each block returns early
	 * for a non-player sender or a missing permission, and the method always returns true, so
	 * Bukkit never prints its own usage text.
	 */
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("ban")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage(prefix + " §cYou must be a player!");
				return true;
			}
			Player p = (Player) sender;
			if (!p.hasPermission("SimpleBan.ban")&&!p.isOp()) {
				p.sendMessage(prefix + " §cYou do not the permission to perform this command!");
				return true;
			}
			// At least a target name and one reason word are required.
			if (args.length>1) {
				String target = args[0];
				if (hasPlayedBefore(target)) {
					if (!target.equalsIgnoreCase(p.getName())) {
						// Joins every word after the name, each followed by a space, e.g. args Bob
						// spam bot give the reason "spam bot ".
						String reason = "";
						for (int i = 1; i<args.length;i++) {
							reason = reason+args[i];
							reason = reason+" ";
						}
						// Refuses when either kind of ban is already recorded.
						if (!isPermBanned(target)&&!isBanned(target)) {
							// An online target can be protected by SimpleBan.cannotgetbanned and
							// is kicked; an offline target gets the same record without that
							// permission check.
							if (Bukkit.getPlayer(target) != null) {
								Player targetPlayer = Bukkit.getPlayer(target);
								if(!targetPlayer.hasPermission("SimpleBan.cannotgetbanned")) {
									// time 0 goes with a permanent ban; onLogin tests permbanned
									// before it looks at time.
									setPermBanned(targetPlayer.getName(), true);
									setReason(targetPlayer.getName(), reason);
									setTime(targetPlayer.getName(), 0);
									setBanner(targetPlayer.getName(), p.getName());
									String[] reasons = {
											"§cYou have been banned §4permanently §cby §b"+p.getName()+"§c!",
											"§6Reason: §e"+reason,
										};
										targetPlayer.kickPlayer(reasons[0]+"\n"+reasons[1]);
									if (silentBan) {
										// In silent mode the sender sees the notice only if they
										// also hold SimpleBan.silentban.
										for (Player player : Bukkit.getOnlinePlayers()) {
											if (player.hasPermission("SimpleBan.silentban")) {
												// Banner and reason are read back from the file just
												// written, not taken from the local variables.
												player.sendMessage(prefix+" §c"+targetPlayer.getName()+" §6was bannend §4permanently§c! §3Banner: §e"+getBanner(targetPlayer.getName())+" §8| §3Reason: §e"+getReason(targetPlayer.getName()));
											}
										}
									}else {
										Bukkit.broadcastMessage(prefix+" §c"+targetPlayer.getName()+" §6was bannend §4permanently§c! §3Banner: §e"+getBanner(targetPlayer.getName())+" §8| §3Reason: §e"+getReason(targetPlayer.getName()));
									}
								}else {
									p.sendMessage(prefix+" §cYou can not ban this player!");
								}
							}else {
								// Stored under the name as typed; because playerFile lowercases
								// it, this is the same file the online branch would use.
								setPermBanned(target, true);
								setReason(target, reason);
								setTime(target, 0);
								setBanner(target, p.getName());
								if (silentBan) {
									for (Player player : Bukkit.getOnlinePlayers()) {
										if (player.hasPermission("SimpleBan.silentban")) {
											player.sendMessage(prefix+" §c"+target+" §6was banned §4permanently§c! §3Banner: §e"+getBanner(target)+" §8| §3Reason: §e"+getReason(target));
										}
									}
								}else {
									Bukkit.broadcastMessage(prefix+" §c"+target+" §6was banned §4permanently§c! §3Banner: §e"+getBanner(target)+" §8| §3Reason: §e"+getReason(target));
								}
							}
						} else {
							p.sendMessage(prefix+" §cThis player is already banned!");
						}
					}else {
						p.sendMessage(prefix+" §cYou can not ban yourself!");
					}
				}else {
					p.sendMessage(prefix+" §cThis player hasn't played before!");
				}
			} else {
				p.sendMessage(prefix+" §cType §6§l/ban <Player> <Reason>");
			}
		}
		if (cmd.getName().equalsIgnoreCase("unban")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage(prefix + " §cYou must be a player!");
				return true;
			}
			Player p = (Player) sender;
			if (!p.hasPermission("SimpleBan.unban")) {
				p.sendMessage(prefix + " §cYou do not have the permission to perform this command!");
				return true;
			}
			if (args.length == 1) {
				String target = args[0];
				if (hasPlayedBefore(target)) {
					if (!isBanned(target)&&!isPermBanned(target)) {
						p.sendMessage(prefix+" §cThis player isn't banned!");
					}else {
						// Both flags are cleared whichever one was set, and the text fields are
						// set to null, which removes those keys from the file.
						setBanned(target,false);
						setPermBanned(target,false);
						setReason(target, null);
						setBannedFor(target, null);
						setTime(target,0);
						setBanner(target, null);
						if (silentBan) {
							for (Player player : Bukkit.getOnlinePlayers()) {
								if (player.hasPermission("SimpleBan.silentban")) {
									player.sendMessage(prefix+" §c"+target+" §6was unbanned by §c"+p.getName());
								}
							}
						}else {
							Bukkit.broadcastMessage(prefix+" §c"+target+" §6was unbanned by §c"+p.getName());
						}
						
					}
				}else {
					p.sendMessage(prefix+" §cThis player hasn't played before!!");
				}
			}else {
				p.sendMessage(prefix+" §cType §6§l/unban <Player>");
			}
		}
		if (cmd.getName().equalsIgnoreCase("kick")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage(prefix + " §cYou must be a player!");
				return true;
			}
			Player p = (Player) sender;
			if (!p.hasPermission("SimpleBan.kick")) {
				p.sendMessage(prefix + " §cYou do not have the permission to perform this command!");
				return true;
			}
			// Kick acts only on an online player and writes nothing to disk.
			if (args.length>1) {
				String reason = "";
				for (int i = 1; i<args.length;i++) {
					reason = reason+args[i];
					reason = reason+" ";
				}
				Player target = Bukkit.getPlayer(args[0]);
				if (target != null) {
					// Compares object references with the sender's own Player, so a player cannot
					// kick themselves.
					if (target!=p) {
						if (!target.hasPermission("SimpleBan.cannotgetkicked")) {
							String[] reasons = {
									"§6You have been kicked by §c"+p.getName(),
									"§bReason: §e"+reason,
								};
							target.kickPlayer(reasons[0]+"\n"+reasons[1]);
							if (silentBan) {
								for (Player player : Bukkit.getOnlinePlayers()) {
									if (player.hasPermission("SimpleBan.silentban")) {
										player.sendMessage(prefix+" §c"+target.getName()+" §6was kicked by §c"+p.getName()+"§6! §bReason: §e"+reason);
									}
								}
							}else {
								Bukkit.broadcastMessage(prefix+" §c"+target.getName()+" §6was kicked by §c"+p.getName()+"§6! §bReason: §e"+reason);
							}
						}else {
							p.sendMessage(prefix+" §cYou can not kick this player!");
						}
					}else {
						p.sendMessage(prefix+" §cYou can not kick yourself!");
					}
				}else {
					p.sendMessage(prefix+" §cThis player isn't online!");
				}
			}else {
				p.sendMessage(prefix+" §cType §6§l/kick <Player> <Reason>");
			}
		}
		if (cmd.getName().equalsIgnoreCase("checkban")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage(prefix + " §cYou must be a player!");
				return true;
			}
			Player p = (Player) sender;
			if (!p.hasPermission("SimpleBan.checkban")) {
				p.sendMessage(prefix + " §cYou do not have the permission to perform this command!");
				return true;
			}
			// TempBanned shows the banned key and Banned shows permbanned; the Reason and Banner
			// lines print stored values only while one of the flags is set.
			if (args.length==1) {
				String target = args[0];
				if (hasPlayedBefore(target)) {
					p.sendMessage("§3█▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀▀█");
					p.sendMessage("            §6"+target);
					p.sendMessage("");
					p.sendMessage("§b  TempBanned: §c"+isBanned(target));
					p.sendMessage("§b  Banned: §c"+isPermBanned(target));
					if (isBanned(target)||isPermBanned(target)) {
						p.sendMessage("§b  Reason: §c"+getReason(target));
					}else {
						p.sendMessage("§b  Reason: §cIsn't banned");
					}
					if (isBanned(target)) {
						p.sendMessage("§b  Banned for: §c"+getBannedFor(target));
					} else if (isPermBanned(target)) {
						p.sendMessage("§b  Banned for: §cPermanently banned");
					} else {
						p.sendMessage("§b  Banned for: §cIsn't banned");
					}
					
					if (isBanned(target)||isPermBanned(target)) {
						p.sendMessage("§b  Banner: §c"+getBanner(target));
					}else {
						p.sendMessage("§b  Banner: §cIsn't banned");
					}
					p.sendMessage("§3█▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄▄█");
				}else {
					p.sendMessage(prefix+" §cThis player hasn't played before!");
				}
			}else {
				p.sendMessage(prefix+" §cType §6§l/checkban <Player>");
			}
		}
		if (cmd.getName().equalsIgnoreCase("tempban")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage(prefix + " §cYou must be a player!");
				return true;
			}
			Player p = (Player) sender;
			if (!p.hasPermission("SimpleBan.tempban")&&!p.isOp()) {
				p.sendMessage(prefix+" §cYou do not have the permission to perform this command!");
				return true;
			}
			// Needs name, amount, unit and at least one reason word, e.g. /tempban Bob 2 h spam.
			if (args.length>3) {
				String target = args[0];
				if (hasPlayedBefore(target)) {
					if (!target.equalsIgnoreCase(p.getName())) {
						try {
							// A non-numeric amount makes parseInt throw, and the catch at the end
							// of this try sends the invalid-number message.
							int time = Integer.parseInt(args[1]);
							if (time>0) {
								String type = args[2];
								String reason = "";
								for (int i = 3; i<args.length;i++) {
									reason = reason+args[i];
									reason = reason+" ";
								}
								long bantime;
								// The 1000L factor makes the product long, e.g. 2 h gives
								// 2*1000*60*60 = 7200000 milliseconds.
								if (type.equalsIgnoreCase("s")) {
									bantime = time*1000L;
								}else if (type.equalsIgnoreCase("m")) {
									bantime = time*1000L*60;
								}else if (type.equalsIgnoreCase("h")) {
									bantime = time*1000L*60*60;
								}else if (type.equalsIgnoreCase("d")) {
									bantime = time*1000L*60*60*24;
								}else {
									p.sendMessage(prefix+" §cType §6s §8| §6m §8| §6h §8| §6d");
									return true;
								}
								if (!isBanned(target)&&!isPermBanned(target)) {
									if (Bukkit.getPlayer(target) != null) {
										Player targetPlayer = Bukkit.getPlayer(target);
										if(!targetPlayer.hasPermission("SimpleBan.cannotgetbanned")) {
											setBanned(targetPlayer.getName(), true);
											setReason(targetPlayer.getName(), reason);
											// Stores the absolute end time, now plus the duration,
											// so the ban also runs out while the server is
											// offline.
											setTime(targetPlayer.getName(), bantime+System.currentTimeMillis());
											setBanner(targetPlayer.getName(), p.getName());
											// bannedfor keeps the duration as typed, e.g. "2h",
											// for display in checkban.
											setBannedFor(targetPlayer.getName(), time+""+type);											
											
											// The remaining time is taken from the stored end, so
											// it comes out slightly under the full duration; Time
											// receives whole seconds.
											long endban = getTime(targetPlayer.getName());
											long gerade = System.currentTimeMillis();
											long zeit = endban-gerade;
											Time timeapi = new Time(zeit/1000);
											
											String[] reasons = {
													"§cYou have been banned temporary by §b"+p.getName()+"§c!",
													"§6Reason: §e"+reason,
													"§6Remaining time: §e"+timeapi.getDay()+"D §8| §e"+timeapi.getHour()+"H §8| §e"+timeapi.getMin()+"M §8| §e"+timeapi.getSek()+"S",
												};
												targetPlayer.kickPlayer(reasons[0]+"\n"+reasons[1]+"\n"+reasons[2]);
											if (silentBan) {
												for (Player player : Bukkit.getOnlinePlayers()) {
													if (player.hasPermission("SimpleBan.silentban")) {
														player.sendMessage(prefix+" §c"+targetPlayer.getName()+" §6was banned temporary! §3Banner: §e"+getBanner(targetPlayer.getName())+" §8| §3Reason: §e"+getReason(targetPlayer.getName())+" §8| §3Time: §e"+time+""+type);
													}
												}
											}else {
												Bukkit.broadcastMessage(prefix+" §c"+targetPlayer.getName()+" §6was banned temporary! §3Banner: §e"+getBanner(targetPlayer.getName())+" §8| §3Reason: §e"+getReason(targetPlayer.getName())+" §8| §3Time: §e"+time+""+type);
											}
										}else {
											p.sendMessage(prefix+" §cYou can not ban this player!");
										}
									}else {
										// Same record as the online branch, but there is no kick
										// and no protection check.
										setBanned(target, true);
										setReason(target, reason);
										setTime(target, bantime+System.currentTimeMillis());
										setBanner(target, p.getName());
										setBannedFor(target, time+""+type);	

										if (silentBan) {
											for (Player player : Bukkit.getOnlinePlayers()) {
												if (player.hasPermission("SimpleBan.silentban")) {
													player.sendMessage(prefix+" §c"+target+" §6was banned temporary! §3Banner: §e"+getBanner(target)+" §8| §3Reason: §e"+getReason(target)+" §8| §3Time: §e"+time+""+type);
												}
											}
										}else {
											Bukkit.broadcastMessage(prefix+" §c"+target+" §6was banned temporary! §3Banner: §e"+getBanner(target)+" §8| §3Reason: §e"+getReason(target)+" §8| §3Time: §e"+time+""+type);
										}
									}
								} else {
									p.sendMessage(prefix+" §cThis player is already banned!");
								}
							}else {
								p.sendMessage(prefix+" §cThe number has to be more than 0!");
							}
						}catch (Exception ex) {
							p.sendMessage(prefix+" §4"+args[1]+" §cis a no valid number!");
						}
					}else {
						p.sendMessage(prefix+" §cYou can not ban yourself!");
					}
				}else {
					p.sendMessage(prefix+" §cThis player hasn't played before!");
				}
			}else {
				p.sendMessage(prefix+" §cType §6§l/tempban <Player> <Time> <Type> <Reason>");
			}
		}	
		return true;
	}
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		// A name without a marker file is registered and given an explicit record with both flags
		// false, time 0 and null text fields.
		Player p = e.getPlayer();
		if (!hasPlayedBefore(p.getName())) {
			register(p.getName());
			setBanned(p.getName(),false);
			setBanner(p.getName(),null);
			setTime(p.getName(),0);
			setReason(p.getName(),null);
			setPermBanned(p.getName(),false);
			setBannedFor(p.getName(),null);
		}
		// The join message is removed for every player, new or returning.
		e.setJoinMessage(null);
	}
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onLogin(PlayerLoginEvent e) {
		Player p = e.getPlayer();
		
		if (isPermBanned(p.getName())) {
			String[] reasons = {
					"§cYou have been banned §4permanently §cby §b"+getBanner(p.getName())+"§c!",
					"§6Reason: §e"+getReason(p.getName()),
				};
				e.disallow(PlayerLoginEvent.Result.KICK_OTHER, reasons[0]+"\n"+reasons[1]);
				return;
		}
		if (isBanned(p.getName())) {
			long endban = getTime(p.getName());
			long gerade = System.currentTimeMillis();
			long zeit = endban-gerade;
			// An expired temporary ban is cleared here and the login goes through, e.g. an end
			// time 5000 ms in the past gives zeit -5000; permbanned was already found false above.
			if (zeit<=0) {
				setBanned(p.getName(), false);
				setBanner(p.getName(), null);
				setTime(p.getName(), 0);
				setReason(p.getName(), null);
				setBannedFor(p.getName(), null);
			}else {
				// zeit/1000 drops the part below one second, e.g. 10999 ms becomes 10 before it is
				// passed to Time.
				Time timeapi = new Time(zeit/1000);
				
				String[] reasons = {
						"§cYou have been banned temporary by §b"+getBanner(p.getName())+"§c!",
						"§6Reason: §e"+getReason(p.getName()),
						"§6Remaining time: §e"+timeapi.getDay()+"D §8| §e"+timeapi.getHour()+"H §8| §e"+timeapi.getMin()+"M §8| §e"+timeapi.getSek()+"S",
					};
					e.disallow(PlayerLoginEvent.Result.KICK_OTHER, reasons[0]+"\n"+reasons[1]+"\n"+reasons[2]);
			}
		}
		
	}
}
