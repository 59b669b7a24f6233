package draletia.draletia;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import net.minecraftforge.fml.common.Mod;

/**
 * The host creates this once when it loads the mod. The generators and commands register
 * themselves through their EventBusSubscriber annotations, so nothing more is set up here.
 */
@Mod("draletia")
public class Draletia {
    public static final Logger LOGGER = LoggerFactory.getLogger("draletia");
}
