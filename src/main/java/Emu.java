// Desktop start: MicroEmulator's launcher with frames capped at a phone's rate,
// since the game counts its splash and round time in frames.
public class Emu {
    public static void main(String[] args) {
        // Set before the launcher starts, so the splash is timed too.
        org.microemu.device.ui.EventDispatcher.maxFps = 50;
        org.microemu.app.Main.main(args);
    }
}
