// Stand-in for PermissionsDispatcher (permissions.dispatcher): GrantableRequest, a pending request that also
// runs the guarded action once the permissions are granted.
package permissions.dispatcher;

public interface GrantableRequest extends PermissionRequest {

    void grant();
}
