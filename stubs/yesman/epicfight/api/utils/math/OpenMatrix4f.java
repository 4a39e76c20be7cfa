// Stand-in for Epic Fight's OpenMatrix4f.
package yesman.epicfight.api.utils.math;

public class OpenMatrix4f {
}
